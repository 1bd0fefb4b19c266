/*
 * Opens CategoryVsJokeActivity for a feed item when its view is tapped, passing the item's
 * category, its title as categoryname, and the mode value isCategory.
 */
package app.jokes.ui;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.CategoryVsJokeActivity;

import app.model.VideoItem;

public class CategoryClickListener implements View.OnClickListener {

    public final MixedFeedAdapter adapter;
    public final VideoItem joke;

    public CategoryClickListener(MixedFeedAdapter adapter, VideoItem joke) {
        this.adapter = adapter;
        this.joke = joke;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is read at click time and is used both to build the intent and to
        // start it.
        Intent intent = new Intent(adapter.context, CategoryVsJokeActivity.class);
        intent.putExtra("category", joke.category);
        intent.putExtra("categoryname", joke.title);
        intent.putExtra("mode", "isCategory");
        adapter.context.startActivity(intent);
    }
}
