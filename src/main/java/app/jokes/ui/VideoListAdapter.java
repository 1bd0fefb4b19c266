/*
 * Feeds VideoItem entries one per position into rows inflated from ui_video_item, with no ad
 * slots. Each bind fills the title and formatted counts, loads the thumbnail through Glide and
 * attaches a WatchVideoClickListener carrying the adapter's listener and the entry. That listener
 * must be a WatchVsVideoActivity.VideoListListener, since the click handler casts it.
 */
package app.jokes.ui;

import app.model.VideoItem;
import app.data.DisplayUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    public List<VideoItem> videos;
    public VideoListClickListener listener;
    public Context context;
    public int typeAd = 0, typeItem = 1;

    public VideoListAdapter(Context context, List<VideoItem> videos, VideoListClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // No ad slots are added, so positions map directly to list indexes.
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always typeItem, so onCreateViewHolder takes its else branch and inflates ui_video_item.
        return typeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        if (viewType == typeAd) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videolist_adview, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_video_item, parent, false);
        }

        return new app.jokes.ui.VideoListAdapter.VideoListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        app.jokes.ui.VideoListAdapter.VideoListHolder holder = (app.jokes.ui.VideoListAdapter.VideoListHolder) viewHolder;

        int viewType = typeItem;

        if (viewType == typeItem) {
            VideoItem item = videos.get(position);


            VideoItem asd = videos.get(position);
            // A fresh listener on each bind keeps a recycled row tied to the entry now shown.
            holder.itemView.setOnClickListener(new WatchVideoClickListener(holder, listener, asd));
            holder.titleText.setText(item.title);
            // Each count goes through its text form and Long.valueOf, so text that is not a whole
            // number throws NumberFormatException.
            holder.downloadsText.setText(DisplayUtils.formatCount(Long.valueOf(String.valueOf(item.downloadCount)).longValue()) + " downloads");
            holder.likesText.setText(DisplayUtils.formatCount(Long.valueOf(String.valueOf(item.likeCount)).longValue()) + " likes \u2022 ");
            holder.viewsText.setText(DisplayUtils.formatCount(Long.valueOf(String.valueOf(item.viewCount)).longValue()) + " views ");


            // Load the thumbnail into the image view
            RequestBuilder<Drawable> request = Glide.with(context).load(item.imagePath)
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_error).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false));
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(holder.thumbnailView);
        }
    }


    /**
     * WatchVideoClickListener's constructor takes this holder, so its type is part of that
     * signature.
     */
    class VideoListHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public TextView viewsText, titleText, downloadsText, likesText;

        public VideoListHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.img_video);
            viewsText = itemView.findViewById(R.id.txt_views);
            titleText = itemView.findViewById(R.id.txt_video_title);
            downloadsText = itemView.findViewById(R.id.txt_noofviews);
            likesText = itemView.findViewById(R.id.txt_nooflikes);

            RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.video_layout);

        }
    }

    /**
     * Declares no methods; WatchVideoClickListener casts the instance to
     * WatchVsVideoActivity.VideoListListener, so any other implementation throws
     * ClassCastException on click.
     */
    public interface VideoListClickListener {

    }
}
