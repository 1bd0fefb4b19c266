/*
 * Builds one plain-text ACTION_SEND intent, with the app name as subject and the message followed
 * by the app's store link as text. It either wraps the intent in a chooser or, when packageName is
 * set, targets that package. A missing target app shows up as ActivityNotFoundException, which is
 * turned into a toast naming appName.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorrinex.vid.hot.status.formoj2021.JokesDetailsVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.R;

/**
 * Shares the status text, with the app's store link: through a chooser, or to the app a subclass
 * names.
 */
public class JokeShareClickListener implements View.OnClickListener {

    public final JokesDetailsVsActivity activity;
    public final String message;
    /** The app to send to (null: a chooser), and its name for the toast when it is not installed. */
    public String packageName;
    public String appName;

    public JokeShareClickListener(JokesDetailsVsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The store link is built from this app's own package name, so it always points at the
        // installed package.
        String text = message + " \n\n Share Via.Download free app \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (packageName == null) {
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_via)));
            return;
        }
        // setPackage limits resolution to that one app, which is why a missing app throws instead
        // of falling back to another.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, appName + " have not been installed.", Toast.LENGTH_LONG).show();
        }
    }
}
