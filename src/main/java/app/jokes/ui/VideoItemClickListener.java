/*
 * Sends a tap to the listener captured at bind time; VideoAdapter sets a VideoClickHandler on the
 * same view right after, which replaces this one.
 */
package app.jokes.ui;

import app.model.VideoItem;

import android.view.View;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoAdapter.VideoClickListener listener;
    public final VideoItem video;

    public VideoItemClickListener(VideoAdapter.VideoHolder holder, VideoAdapter.VideoClickListener videoClickListener, VideoItem videoItem) {
        this.listener = videoClickListener;
        this.video = videoItem;
    }

    @Override
    public void onClick(View view) {
        this.listener.onVideoClick(this.video);
    }
}
