package app.jokes.ui;

import android.view.View;

import app.videolist.CategoryListFragment;
import app.model.JokeCategory;

public class ItemClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final JokeCategory joke;

    public ItemClickListener(CategoryAdapter adapter, JokeCategory joke) {
        this.adapter = adapter;
        this.joke = joke;
    }

    /**
     * Reads the adapter's callback at click time. The cast throws unless the callback is a
     * CategoryListFragment.CategoryClickListener.
     */
    @Override
    public void onClick(View view) {
        CategoryAdapter.ItemClickCallback callback = adapter.callback;
        JokeCategory category = joke;
        ((CategoryListFragment.CategoryClickListener) callback).onCategoryClick(category);
    }
}
