package app.listeners;

import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.JokesDetailsVsActivity;

/**
 * Sends the status text, with the app's store link, to Facebook.
 */
public class JokeFacebookClickListener implements View.OnClickListener {

    public final JokesDetailsVsActivity activity;
    public final String message;

    public JokeFacebookClickListener(JokesDetailsVsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        JokeShareClickListener.share(activity, message, "com.facebook.katana", "Facebook");
    }
}
