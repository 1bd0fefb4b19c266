package app.jokes.ui;

import android.view.View;

import app.videolist.CategoryListFragment;
import app.model.JokeCategory;

public class HolderClickListener implements View.OnClickListener {

    public final CategoryAdapter.ItemClickCallback holder;
    public final JokeCategory joke;

    /**
     * The holder argument is not kept. The field named holder stores the callback.
     */
    public HolderClickListener(CategoryAdapter.ItemViewHolder holder, CategoryAdapter.ItemClickCallback callback, JokeCategory joke) {
        this.holder = callback;
        this.joke = joke;
    }

    /**
     * The callback must be a CategoryListFragment.CategoryClickListener, or the cast throws.
     */
    @Override
    public void onClick(View view) {
        CategoryAdapter.ItemClickCallback callback = holder;
        JokeCategory category = joke;
        ((CategoryListFragment.CategoryClickListener) callback).onCategoryClick(category);
    }
}
