/*
 * Completion listener for the mobile ads initialization. It only writes a debug log line when
 * initialization finishes and reads nothing from the status it is given.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public final class InitListener implements OnInitializationCompleteListener {
    /**
     * The activity argument is unused; completion is only logged.
     */
    public InitListener(SplashLaunchActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("MobileAds", "initialized");
    }
}
