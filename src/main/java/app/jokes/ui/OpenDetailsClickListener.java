/*
 * Opens the joke details screen for a tapped message. Before launching, it raises a click counter
 * stored through PrefsHelper, then passes title, category, message and the adapter's 1 to 6 value
 * as extras.
 */
package app.jokes.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.JokesDetailsVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.MyVsApplication;

import app.model.VideoItem;
import app.api.PrefsHelper;

public class OpenDetailsClickListener implements View.OnClickListener {

    public final JokesAdapter adapter;
    public final VideoItem joke;
    public final int position;

    public OpenDetailsClickListener(JokesAdapter adapter, VideoItem joke, int position) {
        this.adapter = adapter;
        this.joke = joke;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context appContext = adapter.context;
        // The stored count is read, raised by one and written back; a stored 4 becomes 5 on this
        // click.
        PrefsHelper.setClickCount(appContext,Integer.valueOf(PrefsHelper.getClickCount(appContext)+1).intValue());
        // The cast requires the activity's application to be a MyVsApplication, or the click
        // throws.
        MyVsApplication application = (MyVsApplication) adapter.activity.getApplication();
        // The adapter's activity, not its context, builds and starts the intent, so the launch
        // runs from an activity.
        Context context = adapter.activity;
        Intent intent = new Intent(context, JokesDetailsVsActivity.class);
        intent.putExtra("title", joke.title);
        intent.putExtra("catname", joke.category);
        intent.putExtra("message", joke.message);
        intent.putExtra("bg", position);
        context.startActivity(intent);
    }
}
