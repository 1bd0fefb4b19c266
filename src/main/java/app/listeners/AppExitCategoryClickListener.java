/*
 * Adds nothing to FirstButtonListener: tab stays 0, so the main screen opens on its first page
 * through openWithAd.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.AppExitActivity;

/** The exit screen's first button re-enters the app at the main screen. */
public class AppExitCategoryClickListener extends FirstButtonListener {

    public AppExitCategoryClickListener(AppExitActivity activity) {
        super(activity);
    }
}
