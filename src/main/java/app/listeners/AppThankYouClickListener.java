/*
 * FirstButtonListener for the thank-you screen. tab is left at 0, so the main screen opens on its
 * first page through openWithAd.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.AppThankYouActivity;

/** Opens the app: its main screen. */
public class AppThankYouClickListener extends FirstButtonListener {

    public AppThankYouClickListener(AppThankYouActivity activity) {
        super(activity);
    }
}
