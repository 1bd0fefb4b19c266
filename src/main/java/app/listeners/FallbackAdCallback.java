/*
 * Mobile Ads listener that swaps an ad slot for a promo image when loading fails. A random entry
 * from SplashLaunchActivity.bannerIcons is loaded into the image view with Glide, and the ad
 * container is hidden. A FallbackAdItemClickListener then opens the Play Store entry for the same
 * index. Closing the ad, or a call to onAdFailed, hides the promo image again.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import java.util.Random;

import com.google.android.gms.ads.AdListener;
import com.bumptech.glide.Glide;

public final class FallbackAdCallback extends AdListener {
    public final Activity activity;
    public final ImageView imageView;
    public final FrameLayout layout;

    public FallbackAdCallback(Activity activity, ImageView imageView, FrameLayout layout) {
        super();
        this.activity = activity;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void onAdClosed() {
        imageView.setVisibility(View.GONE);
    }

    public void onAdFailed() {
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        try {
            Random random = new Random();
            // The index ranges from 5 to 9 inclusive: nextInt(5) gives 0 to 4 and 5 is added, so a
            // draw of 2 selects entry 7.
            int imagevalue = 5 + random.nextInt(5);

            Glide.with(activity)
                    .load("http://assets.example/images/subcategory/" + (String) SplashLaunchActivity.bannerIcons.get(imagevalue)).into(imageView);
            imageView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);

            imageView.setOnClickListener(new FallbackAdItemClickListener(this, imagevalue));
        } catch (Exception e) {
            // Any exception while loading the promo is printed; the visibility changes and click
            // handler after the failing step are then skipped.
            e.printStackTrace();
        }
    }
}
