/*
 * Opens the joke details screen for a feed item, passing title, category, message and the given
 * position as extras. MainNewVsActivity.itemOpenCount is a static counter shared by every such
 * click, and it decides whether the screen opens through SplashLaunchActivity.openWithAd or starts
 * directly.
 */
package app.jokes.ui;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.JokesDetailsVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import app.model.VideoItem;

public class JokeDetailsClickListener implements View.OnClickListener {

    public final MixedFeedAdapter adapter;
    public final VideoItem joke;
    public final int position;

    public JokeDetailsClickListener(MixedFeedAdapter adapter, VideoItem joke, int position) {
        this.adapter = adapter;
        this.joke = joke;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(adapter.context, JokesDetailsVsActivity.class);
        intent.putExtra("title", joke.title);
        intent.putExtra("catname", joke.category);
        intent.putExtra("message", joke.message);
        intent.putExtra("bg", position);
        // Every fourth open goes through the splash screen instead of starting directly
        if (MainNewVsActivity.itemOpenCount % 4 == 0) {
            // Counter values 0, 4, 8 and so on take this branch: counts 0 → splash, 1, 2, 3 →
            // direct, 4 → splash. Both branches raise the count, so the next click sees the new
            // value.
            MainNewVsActivity.itemOpenCount++;
            SplashLaunchActivity.openWithAd(adapter.context,intent);

        } else {
            MainNewVsActivity.itemOpenCount++;
            adapter.context.startActivity(intent);
        }
    }
}
