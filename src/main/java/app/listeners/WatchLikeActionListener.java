/*
 * Like action on the watch screen: it starts a VideoActionTask with the Like argument, then shows
 * the red heart and makes the button unclickable, so a further tap sends nothing.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

public class WatchLikeActionListener implements View.OnClickListener {
    public final WatchVsVideoActivity activity;

    public WatchLikeActionListener(WatchVsVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.new VideoActionTask().execute("Like");
        this.activity.likeButton.setImageResource(R.drawable.ic_favorite_red_24dp);
        this.activity.likeButton.setClickable(false);
    }
}
