/*
 * Copies a feed item's message to the clipboard through MixedFeedAdapter.copyToClipboard, then
 * shows the copied text in a long toast.
 */
package app.jokes.ui;

import android.view.View;
import android.widget.Toast;

import app.model.VideoItem;

public class CategoryCopyListener implements View.OnClickListener {

    public final MixedFeedAdapter adapter;
    public final VideoItem joke;

    public CategoryCopyListener(MixedFeedAdapter adapter, VideoItem joke) {
        this.adapter = adapter;
        this.joke = joke;
    }

    @Override
    public void onClick(View view) {
        adapter.copyToClipboard(joke.message);
        Toast.makeText(adapter.context, joke.message, Toast.LENGTH_LONG).show();
    }
}
