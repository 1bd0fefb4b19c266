/*
 * Feeds VideoItem entries into a list where every nonzero multiple of 4 is an ad slot inflated
 * from video_adview and left unbound. getItemCount, getItemViewType and onBindViewHolder share
 * that slot rule: the count adds one slot per full run of entries, and binding maps a position
 * back to its entry index. Entry rows show formatted counts, the title and a thumbnail loaded
 * through Glide. Taps go to a VideoClickHandler, which reads the adapter's listener when clicked.
 */
package app.jokes.ui;

import app.model.VideoItem;
import app.data.DisplayUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.List;

/**
 * Adapter over a list of VideoItem. Every nonzero multiple of 4 is an ad slot, and the other
 * positions show the entries in order, so each ad slot stands between two videos.
 */
public class VideoAdapter extends RecyclerView.Adapter {
    public List<VideoItem> videos;
    public VideoClickListener listener;
    public Context context;
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder, which
     * pick layouts and binding by comparing against them.
     */
    public int typeAd = 0, typeItem = 1;

    public VideoAdapter(Context context, List<VideoItem> videos, VideoClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // the ad slots at 4, 8, ... stand between videos: 4 videos before the first, 3 between
        // two, none after the last
        return videos.size() + Math.max(videos.size() - 2, 0) / 3;
    }

    @Override
    public int getItemViewType(int position) {
        // every fourth position (except the first) is an ad slot
        if (position!=0 && position % 4 == 0 )
            return typeAd;
        return typeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        if (viewType == typeAd) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_adview, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_item, parent, false);
        }

        // Both layouts use VideoHolder; ad rows are never bound, so their fields are not read.
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        VideoHolder holder = (VideoHolder) viewHolder;

        // Repeats the test in getItemViewType instead of calling it; both must change together.
        int viewType = (position!=0 && position % 4 == 0 )? typeAd:typeItem;

        if(viewType == typeItem) {
            // The index skips the ad slots before this position, so every entry is displayed.
            position -= position / 4;
            // Position 9 gives 9 - 9/4 = 7, the entry after the ad slot at 8; position 5 gives 4,
            // the first entry after the slot at 4.
            VideoItem item = videos.get(position);


            VideoItem as = videos.get(position);


            holder.itemView.setOnClickListener(new VideoItemClickListener(holder, listener, as));

            // Each count goes through its text form and Long.valueOf, so a value whose text is not
            // a whole number throws NumberFormatException; the likes and views texts end with a
            // bullet separator.
            holder.downloadsText.setText(DisplayUtils.formatCount(Long.valueOf(String.valueOf(item.downloadCount)).longValue()) + " downloads");

            holder.likesText.setText(DisplayUtils.formatCount(Long.valueOf(String.valueOf(item.likeCount)).longValue()) + " likes \u2022 ");

            holder.viewsText.setText(DisplayUtils.formatCount(Long.valueOf(String.valueOf(item.viewCount)).longValue()) + " views \u2022 ");


            holder.titleText.setText(item.title);
            Log.e("TAG", "videothumb12345: "+item.imagePath);


            // Turns each backslash-slash into a slash, as in JSON-escaped URLs; a null imagePath
            // throws NullPointerException here.
            String imagepath = item.imagePath.trim().replace("\\/", "/");
            // Replaces the listener set above, since a view keeps one click listener; this handler
            // reads adapter.listener when tapped.
            holder.itemView.setOnClickListener(new VideoClickHandler(this, item));
            // Load the thumbnail into the image view
            RequestBuilder<Drawable> request = Glide.with(context).load(imagepath)
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_error).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false));
            request.transition(DrawableTransitionOptions.withCrossFade());
            // Glide cancels any earlier load into the same ImageView, so a recycled row does not
            // receive a stale thumbnail.
            request.into(holder.thumbnailView);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when entries are inserted or removed before a row.
        return position;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public TextView viewsText, titleText, downloadsText, likesText;

        public VideoHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.bitmap_thmb);
            viewsText = itemView.findViewById(R.id.txt_views);
            titleText = itemView.findViewById(R.id.txt_title);
            downloadsText = itemView.findViewById(R.id.txt_noofviews);
            likesText = itemView.findViewById(R.id.txt_nooflikes);

            ScrollView layout = (ScrollView) itemView.findViewById(R.id.root_layout);
        }
    }

    public interface VideoClickListener {
        void onVideoClick(VideoItem item);
    }
}
