/*
 * Shows a list of CategoryItem2 tags as tiles with the tag name over a random background from
 * DisplayUtils.icons. Each position has its own view type, and every holder is a TrendingTagHolder
 * inflated from layout_tag_item. Binding attaches a click handler that reads the adapter's
 * listener field when tapped, so the listener can be replaced after binding.
 */
package app.jokes.ui;

import app.model.CategoryItem2;
import app.data.DisplayUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.List;
import java.util.Random;

/**
 * Adapter over a list of CategoryItem2 tags. Clicks reach a listener that must be a
 * TrendingtagsVsActivity.CategoryClickListener.
 */
public class TrendingTagAdapter extends RecyclerView.Adapter {

    public TrendingTagClickListener listener;
    public Context context;
    /**
     * Kept by reference and read on every count and bind; a null list throws NullPointerException
     * in getItemCount.
     */
    public List<CategoryItem2> tags;
    public TrendingTagAdapter(Context context,List<CategoryItem2> tags, TrendingTagClickListener listener) {
        this.context = context;
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrendingTagHolder holder = (TrendingTagHolder) viewHolder;
        CategoryItem2 categoryItem2 = tags.get(position);
        CategoryItem2 item2 = tags.get(position);
        // This handler uses the listener captured now, but the handler set further down replaces
        // it.
        holder.itemView.setOnClickListener(new TrendingTagItemListener(holder, listener, item2));
        holder.titleView.setText(categoryItem2.getName());
        Glide.with(context);
        new StringBuilder().append(categoryItem2.name);
        // A view keeps only one click listener, so this replaces the one above; taps therefore go
        // through TrendingTagClickHandler, which reads adapter.listener at click time.
        holder.itemView.setOnClickListener(new TrendingTagClickHandler(this, categoryItem2));
        // The index falls in [0, icons.length). Random.nextInt throws IllegalArgumentException
        // if icons is empty.
        holder.backgroundView.setBackground(ContextCompat.getDrawable(context, DisplayUtils.icons[new Random().nextInt(DisplayUtils.icons.length)].intValue()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrendingTagHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_tag_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    class TrendingTagHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RelativeLayout backgroundView;
        public TrendingTagHolder(View view) {
            super(view);
            // The casts require category_title and category_layout in layout_tag_item to be a
            // TextView and a RelativeLayout, or construction throws ClassCastException.
            titleView = (TextView) view.findViewById(R.id.category_title);
            backgroundView = (RelativeLayout) view.findViewById(R.id.category_layout);
        }
    }

    /**
     * The click handlers cast it to TrendingtagsVsActivity.CategoryClickListener.
     */
    public interface TrendingTagClickListener {
        void onItemClick(CategoryItem2 item);
    }


}
