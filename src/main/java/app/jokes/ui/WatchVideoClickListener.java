/*
 * Opens the player screen for a tapped list entry when the network is up, and shows a toast
 * otherwise. It casts the adapter's listener to WatchVsVideoActivity.VideoListListener to reach
 * that listener's activity, which supplies the context, starts the new screen and is then
 * finished.
 */
package app.jokes.ui;

import app.model.VideoItem;
import app.data.DisplayUtils;
import app.api.PrefsHelper;
import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

public class WatchVideoClickListener implements View.OnClickListener {

    public final VideoListAdapter.VideoListClickListener listener;
    public final VideoItem video;

    public WatchVideoClickListener(VideoListAdapter.VideoListHolder holder, VideoListAdapter.VideoListClickListener videoListClickListener, VideoItem videoItem) {
        this.listener = videoListClickListener;
        this.video = videoItem;
    }

    @Override
    public void onClick(View view) {
        VideoListAdapter.VideoListClickListener videoListClickListener = this.listener;
        VideoItem videoItem = video;
        // Throws ClassCastException if the listener is of any other type.
        WatchVsVideoActivity.VideoListListener clickListener =
                (WatchVsVideoActivity.VideoListListener) videoListClickListener;

        if (DisplayUtils.isNetworkAvailable(clickListener.activity.getApplicationContext())) {

            // Reads the stored tap count, adds one and writes it back, so each online tap raises
            // it by one.
            PrefsHelper.setClickCount(clickListener.activity.getApplicationContext(), Integer.valueOf(PrefsHelper.getClickCount(clickListener.activity.getApplicationContext()) + 1));

            Intent intent = new Intent(clickListener.activity.getApplicationContext(), WatchVsVideoActivity.class);
            // Keys are case-sensitive and passed as written, so a reader must use the same
            // spellings, such as "Videopath" with a capital V.
            intent.putExtra("Videopath", videoItem.videoPath);
            intent.putExtra("videotitle", videoItem.title);
            intent.putExtra("videolike", videoItem.likeCount);
            intent.putExtra("videodownload", videoItem.downloadCount);
            intent.putExtra("videoshare", videoItem.shareCount);
            intent.putExtra("videowshare", videoItem.whatsappShareCount);
            intent.putExtra("videoid", videoItem.videoId);
            intent.putExtra("imagepath", videoItem.imagePath);
            intent.putExtra("videoview", videoItem.viewCount);

            intent.putExtra("videotag", videoItem.tag);

            clickListener.activity.startActivity(intent);
            // Finishing after the start removes the list screen, so Back from the player does not
            // return to it.
            clickListener.activity.finish();

        } else {
            AppUtils.showToast(clickListener.activity, "Please connect internet", Toast.LENGTH_LONG);
        }
    }
}
