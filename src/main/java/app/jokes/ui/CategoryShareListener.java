/*
 * Shares a feed item's message as plain text through the system chooser. The app name is the
 * subject, and a download line built from the installed package name is appended to the message.
 */
package app.jokes.ui;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.R;

import app.model.VideoItem;

public class CategoryShareListener implements View.OnClickListener {

    public final MixedFeedAdapter adapter;
    public final VideoItem joke;

    public CategoryShareListener(MixedFeedAdapter adapter, VideoItem joke) {
        this.adapter = adapter;
        this.joke = joke;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent("android.intent.action.SEND");
        i.setType("text/plain");
        i.putExtra("android.intent.extra.SUBJECT", adapter.context.getString(R.string.app_name));
        String dialogue = joke.message;
        // Using getPackageName makes the appended store link point at whichever build is
        // installed.
        String text = dialogue + " \n\n Share Via.Download free app \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName();

        i.putExtra("android.intent.extra.TEXT", text);
        // createChooser shows the app picker each time, even when the user has set a default app
        // for this action.
        adapter.context.startActivity(Intent.createChooser(i, adapter.context.getResources().getString(R.string.share_via)));
    }
}
