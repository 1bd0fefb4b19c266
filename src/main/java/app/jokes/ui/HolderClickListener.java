/*
 * Forwards a category row tap to the callback captured at construction, casting it to
 * CategoryListFragment.CategoryClickListener on each click; a callback of any other type throws
 * ClassCastException when tapped.
 */
package app.jokes.ui;

import android.view.View;

import app.videolist.CategoryListFragment;
import app.model.VideoCategory;

public class HolderClickListener implements View.OnClickListener {

    public final CategoryAdapter.ItemClickCallback callback;
    public final VideoCategory category;

    /**
     * The holder argument is not kept.
     */
    public HolderClickListener(CategoryAdapter.ItemViewHolder holder, CategoryAdapter.ItemClickCallback callback, VideoCategory category) {
        this.callback = callback;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        ((CategoryListFragment.CategoryClickListener) callback).onCategoryClick(category);
    }
}
