/*
 * Static helper that shows at most one ad: SplashLaunchActivity.interstitialAd if it is loaded,
 * otherwise adManager if that is loaded, otherwise nothing.
 */
package com.lorrinex.vid.hot.status.formoj2021;

/**
 * The back-key hook the exit, thank-you and list screens share: the interstitial the splash has
 * loaded, if one is ready, is shown as the screen closes.
 */
public final class BackPressHandler {
    public static void handle() {
        try {
            if (SplashLaunchActivity.interstitialAd != null && SplashLaunchActivity.interstitialAd.isAdLoaded()) {
                SplashLaunchActivity.interstitialAd.show();
            } else if (SplashLaunchActivity.adManager != null && SplashLaunchActivity.adManager.isLoaded()) {
                SplashLaunchActivity.adManager.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
