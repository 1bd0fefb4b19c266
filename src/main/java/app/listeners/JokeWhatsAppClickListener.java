/*
 * Fixes packageName and appName, so the parent's onClick targets that app and names it in the
 * toast when it is missing.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.JokesDetailsVsActivity;

/**
 * Sends the status text, with the app's store link, to Whatsapp.
 */
public class JokeWhatsAppClickListener extends JokeShareClickListener {

    public JokeWhatsAppClickListener(JokesDetailsVsActivity activity, String message) {
        super(activity, message);
        packageName = "com.whatsapp";
        appName = "Whatsapp";
    }
}
