/*
 * Shows a list of CategoryItem entries as tiles, each with its name over a background picked at
 * random from DisplayUtils.icons. Each bind wraps the caller's CategoryClickListener in a
 * CategoryClickHandler, so a tap hands the bound entry back to the caller.
 */
package app.jokes.ui;

import app.model.CategoryItem;
import app.data.DisplayUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.lorrinex.vid.hot.status.formoj2021.R;

import java.util.List;
import java.util.Random;

public class CategoryAdapter2 extends RecyclerView.Adapter {

    /**
     * Kept by reference from the constructor and read on every count and bind, so the adapter must
     * be notified after the list changes.
     */
    public List<CategoryItem> categories;
    public CategoryClickListener listener;
    public Context context;
    public CategoryAdapter2(Context context, List<CategoryItem> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder made for one
        // position is only reused for that same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryHolder holder = (CategoryHolder) viewHolder;
        CategoryItem categoryItem = categories.get(position);

        // A fresh handler on every bind means a recycled holder always reports the entry now bound
        // to it.
        holder.itemView.setOnClickListener(new CategoryClickHandler(holder,listener, categoryItem));

        holder.titleView.setText(categories.get(position).name);

        // random background from the shared drawable list
        holder.backgroundView.setBackground(ContextCompat.getDrawable(context, DisplayUtils.icons[new Random().nextInt(DisplayUtils.icons.length)]));


    }

    public interface CategoryClickListener {
        void onCategoryClick(CategoryItem item);
    }

    class CategoryHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RelativeLayout backgroundView;

        public CategoryHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.category_title);
            backgroundView = view.findViewById(R.id.category_layout);
        }
    }
}
