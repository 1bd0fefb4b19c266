/*
 * Sends a joke's message, with the same appended download line as ShareClickListener, straight to
 * one messaging app chosen by package name. A toast is shown when that app is not installed.
 */
package app.jokes.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorrinex.vid.hot.status.formoj2021.R;

import app.model.VideoItem;

public class WhatsAppShareListener implements View.OnClickListener {

    public final JokesAdapter adapter;
    public final VideoItem joke;

    public WhatsAppShareListener(JokesAdapter adapter, VideoItem joke) {
        this.adapter = adapter;
        this.joke = joke;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", adapter.activity.getString(R.string.app_name));
        String dialogue = joke.message;
        String text = dialogue + " \n\n Share Via.Download free app \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName();

        intent.putExtra("android.intent.extra.TEXT", text);

        // setPackage limits the intent to that single app, so no chooser appears; if the app is
        // missing, startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage("com.whatsapp");
        try {
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(adapter.context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }
}
