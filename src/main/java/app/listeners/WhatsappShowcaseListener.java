/*
 * Prompt state listener that records in the app's private preferences that the WhatsApp showcase
 * has been handled.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * The "Share video on whatsapp" prompt of the watch screen: once it is pressed or dismissed, it is
 * not shown again.
 */
public class WhatsappShowcaseListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    public final WatchVsVideoActivity activity;

    public WhatsappShowcaseListener(WatchVsVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        // Only a press on the focal target or a dismissal counts; every other state, such as the
        // prompt appearing, leaves the flag untouched.
        if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
            SharedPreferences.Editor prefsEditor = this.activity.getApplicationContext().getSharedPreferences("VsclubLatestVideostatusfortikApp_Pref", 0).edit();
            prefsEditor.putBoolean("whatsappshowcase", true);
            // apply updates memory at once and writes to disk in the background, so a later read
            // in this process already sees true.
            prefsEditor.apply();
        }
    }
}
