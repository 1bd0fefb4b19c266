/*
 * Same as FirstButtonListener except that the constructor sets tab, which is read at click time
 * and sent as the main screen's tab extra.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.AppExitActivity;

/** The exit screen's status button re-enters the app at the main screen's Status tab. */
public class AppExitSecondClickListener extends FirstButtonListener {

    public AppExitSecondClickListener(AppExitActivity activity) {
        super(activity);
        tab = 2; // Status
    }
}
