/*
 * Sends a Like through a new VideoActionTask, then marks the watch screen's like button as used:
 * red heart icon and no longer clickable.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

public class WatchLikeClickListener implements View.OnClickListener {
    public final WatchVsVideoActivity activity;

    public WatchLikeClickListener(WatchVsVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.new VideoActionTask().execute("Like");
        this.activity.likeButton.setImageResource(R.drawable.ic_favorite_red_24dp);
        this.activity.likeButton.setClickable(false);
    }
}
