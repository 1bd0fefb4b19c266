/*
 * Constructor-only subclass. The message and store link are built by JokeShareClickListener and
 * sent to the package fixed here.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.JokesDetailsVsActivity;

/**
 * Sends the status text, with the app's store link, to Twitter.
 */
public class JokeTwitterClickListener extends JokeShareClickListener {

    public JokeTwitterClickListener(JokesDetailsVsActivity activity, String message) {
        super(activity, message);
        packageName = "com.twitter.android";
        appName = "Twitter";
    }
}
