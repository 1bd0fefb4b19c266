package app.jokes.ui;

import app.model.CategoryItem2;

import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.TrendingtagsVsActivity;

/**
 * Uses the listener captured at bind time. It must be a TrendingtagsVsActivity.CategoryClickListener, or the
 * cast throws ClassCastException.
 */
public class TrendingTagItemListener implements View.OnClickListener {
    public final TrendingTagAdapter.TrendingTagClickListener listener;
    public final CategoryItem2 item;
    public TrendingTagItemListener(TrendingTagAdapter.TrendingTagHolder holder, TrendingTagAdapter.TrendingTagClickListener trendingTagClickListener, CategoryItem2 categoryItem2) {
        this.listener = trendingTagClickListener;
        this.item = categoryItem2;
    }
    @Override
    public void onClick(View view) {
        ((TrendingtagsVsActivity.CategoryClickListener) this.listener).onItemClick(this.item);
    }
}
