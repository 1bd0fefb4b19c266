/*
 * Sends a tap to whatever listener the VideoAdapter holds at click time, with the entry bound
 * then; a null listener throws NullPointerException.
 */
package app.jokes.ui;

import app.model.VideoItem;

import android.view.View;

public class VideoClickHandler implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final VideoItem video;

    public VideoClickHandler(VideoAdapter videoAdapter, VideoItem videoItem) {
        this.adapter = videoAdapter;
        this.video = videoItem;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onVideoClick(this.video);
    }
}
