package app.jokes.ui;

import app.model.CategoryItem2;

import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.TrendingtagsVsActivity;

/**
 * Reads adapter.listener when the click happens, so a listener replaced after binding is still
 * used. That listener must be a TrendingtagsVsActivity.CategoryClickListener, or the cast throws
 * ClassCastException.
 */
public class TrendingTagClickHandler implements View.OnClickListener {
    public final TrendingTagAdapter adapter;
    public final CategoryItem2 item;
    public TrendingTagClickHandler(TrendingTagAdapter trendingTagAdapter, CategoryItem2 categoryItem2) {
        this.adapter = trendingTagAdapter;
        this.item = categoryItem2;
    }
    @Override
    public void onClick(View view) {
        TrendingTagAdapter.TrendingTagClickListener listener = this.adapter.listener;
        ((TrendingtagsVsActivity.CategoryClickListener) listener).onItemClick(this.item);
    }
}
