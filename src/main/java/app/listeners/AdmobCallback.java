/*
 * Load callback for an app-open ad. It keeps the splash activity from construction so the loaded
 * ad can be shown on it, and it passes null as the full-screen content callback, so nothing here
 * learns when the ad closes.
 */
package app.listeners;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

/**
 * The splash's app-open ad: shown over the splash once it has loaded; a failed load leaves the
 * splash as it is.
 */
public final class AdmobCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashLaunchActivity activity;

    public AdmobCallback(SplashLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppOpenAdLoaded(AppOpenAd ad) {
        ad.show(activity, null);
    }

    @Override
    public void onAppOpenAdFailedToLoad(int errorCode) {
    }
}
