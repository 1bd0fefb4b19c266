/*
 * Forwards a tap on a category tile to the listener captured at bind time, passing the entry bound
 * then; a null listener throws NullPointerException on click.
 */
package app.jokes.ui;

import app.model.CategoryItem;

import android.view.View;

public class CategoryClickHandler implements View.OnClickListener {
    public final CategoryAdapter2.CategoryClickListener listener;
    public final CategoryItem item;
    public CategoryClickHandler(CategoryAdapter2.CategoryHolder holder, CategoryAdapter2.CategoryClickListener listener, CategoryItem item) {
        this.listener = listener;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        listener.onCategoryClick(item);
    }
}
