/*
 * Forwards a category row tap to the adapter's callback, read at click time, so replacing
 * adapter.callback after binding changes where later taps go. The callback is cast to
 * CategoryListFragment.CategoryClickListener.
 */
package app.jokes.ui;

import android.view.View;

import app.videolist.CategoryListFragment;
import app.model.VideoCategory;

public class ItemClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final VideoCategory category;

    public ItemClickListener(CategoryAdapter adapter, VideoCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        CategoryAdapter.ItemClickCallback callback = adapter.callback;
        ((CategoryListFragment.CategoryClickListener) callback).onCategoryClick(category);
    }
}
