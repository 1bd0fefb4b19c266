/*
 * Shares a joke's message as plain text through the system chooser. The app name is the subject,
 * and a download line built from the activity's package name is appended to the message.
 */
package app.jokes.ui;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.R;

import app.model.VideoItem;

public class ShareClickListener implements View.OnClickListener {

    public final JokesAdapter adapter;
    public final VideoItem joke;

    public ShareClickListener(JokesAdapter adapter, VideoItem joke) {
        this.adapter = adapter;
        this.joke = joke;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent("android.intent.action.SEND");
        i.setType("text/plain");
        i.putExtra("android.intent.extra.SUBJECT", adapter.context.getString(R.string.app_name));
        String dialogue = joke.message;
        String text = dialogue + " \n\n Share Via.Download free app \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName();
      
        i.putExtra("android.intent.extra.TEXT", text);
        // Launched from the adapter's activity; createChooser shows the app picker on every share.
        adapter.activity.startActivity(Intent.createChooser(i, adapter.context.getResources().getString(R.string.share_via)));
    }
}
