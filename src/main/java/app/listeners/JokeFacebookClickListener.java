/*
 * Sets the target package after the parent constructor, so onClick skips the chooser and sends
 * straight to that app.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.JokesDetailsVsActivity;

/**
 * Sends the status text, with the app's store link, to Facebook.
 */
public class JokeFacebookClickListener extends JokeShareClickListener {

    public JokeFacebookClickListener(JokesDetailsVsActivity activity, String message) {
        super(activity, message);
        packageName = "com.facebook.katana";
        appName = "Facebook";
    }
}
