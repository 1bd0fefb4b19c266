/*
 * Plays a prepared animation on an image view each time the clicked view fires, so one listener
 * ties any click source to the animation and target it was built with.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class AnimationStartClickListener implements View.OnClickListener {
    public final Animation animation;
    public final ImageView imageView;

    public AnimationStartClickListener(SplashLaunchActivity activity, ImageView imageView, Animation animation) {
        this.imageView = imageView;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        imageView.startAnimation(this.animation);
    }
}
