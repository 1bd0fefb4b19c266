/*
 * Shows a list of VideoCategory rows, each with a name, a subtitle and a fixed background, and
 * passes a row tap to the callback given at construction. The tap is handled by ItemClickListener,
 * which reads this adapter's callback field at click time and casts it to
 * CategoryListFragment.CategoryClickListener. The list is held by reference and read live by
 * getItemCount and onBindViewHolder.
 */
package app.jokes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.List;

import app.model.VideoCategory;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Used for the Glide call and for loading the row background drawable.
     */
    public Context context;
    public List<VideoCategory> items;
    /**
     * Read by ItemClickListener when a row is tapped, so a new value takes effect on the next tap
     * without rebinding.
     */
    public ItemClickCallback callback;

    public CategoryAdapter(Context context, List<VideoCategory> items, ItemClickCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder at the position
        // it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // viewType is ignored; every row inflates the same item_category layout.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;
        VideoCategory category = items.get(position);
        ItemClickCallback callback = this.callback;
        // A view keeps only one click listener, so the listener set further down replaces this
        // one.
        h.itemView.setOnClickListener(new  HolderClickListener(h,callback,category));
        h.textView.setText(category.getName());
        h.subtitleView.setText(category.subtitle);
        // The loader and the image reference are obtained but no image is loaded here
        Glide.with(context);
        new StringBuilder().append(category.image);
        // Set last, so this listener is the one that handles taps on the row.
        h.itemView.setOnClickListener(new  ItemClickListener( this, category));

        // Set on every bind, so a recycled row always ends up with the same background.
        h.layout.setBackground(ContextCompat.getDrawable(context,R.drawable.simple_item_bg));
    }

    /**
     * Looks up the row's views once, so each bind only sets their content.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public RelativeLayout layout;
        public TextView subtitleView;

        public ItemViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.cat_text_view);
            layout = (RelativeLayout) view.findViewById(R.id.layout);
            subtitleView = (TextView) view.findViewById(R.id.cat_sub_text_view);
        }

    }

    /**
     * Declares the click method. The click listeners cast it to
     * CategoryListFragment.CategoryClickListener, so callers must pass that type.
     */
    public interface ItemClickCallback{
        void onCategoryClick(VideoCategory category);
    }
}
