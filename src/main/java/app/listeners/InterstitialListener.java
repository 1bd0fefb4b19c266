/*
 * Interstitial ad listener whose callbacks only write debug log lines under the "Interstitial"
 * tag. An error logs its message, and clicks and impressions are ignored. Nothing here loads or
 * shows an ad, and the listener holds no state.
 */
package app.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Logs the splash interstitial's events; showInterstitial loads the next one itself.
 */
public final class InterstitialListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d("Interstitial", "displayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("Interstitial", "dismissed");
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d("Interstitial", "error " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("Interstitial", "loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
