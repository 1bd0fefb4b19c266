/*
 * Click listener that builds an intent for MainNewVsActivity carrying tab under EXTRA_TAB. It
 * passes that intent to SplashLaunchActivity.openWithAd with the held activity, so the main screen
 * opens through the same gate as the hub.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

/**
 * The hub's category button: the main screen, whose tabs hold the video categories. The buttons
 * that re-enter the app elsewhere open it the same way.
 */
public class FirstButtonListener implements View.OnClickListener {
    public final Activity activity;
    /** The main screen's page to open on (0, its first, unless a subclass sets another). */
    public int tab;

    public FirstButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // tab is read at click time, so a subclass may set it in its constructor after calling
        // super.
        SplashLaunchActivity.openWithAd(activity, new Intent(activity, MainNewVsActivity.class).putExtra(MainNewVsActivity.EXTRA_TAB, tab));
    }
}
