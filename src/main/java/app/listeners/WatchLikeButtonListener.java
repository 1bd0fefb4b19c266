/*
 * Handles a tap on the watch screen's like button by running VideoActionTask with Like, switching
 * the icon to the red heart and disabling further clicks on it.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

public class WatchLikeButtonListener implements View.OnClickListener {
    public final WatchVsVideoActivity activity;

    public WatchLikeButtonListener(WatchVsVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.new VideoActionTask().execute("Like");
        this.activity.likeButton.setImageResource(R.drawable.ic_favorite_red_24dp);
        this.activity.likeButton.setClickable(false);
    }
}
