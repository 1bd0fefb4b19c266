/*
 * Runnable that asks SplashLaunchActivity.showInterstitial to show the ad over the deck, then
 * finishes the deck at once. The order matters: the ad is requested while the activity is still
 * live.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;
import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

/**
 * Posted instead of finishing on every third back press of the deck: shows the interstitial, then
 * closes the deck.
 */
public class InterstitialAdTask implements Runnable {

    public final SwipeCardsVsActivity activity;

    public InterstitialAdTask(SwipeCardsVsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashLaunchActivity.showInterstitial(activity);
        activity.finish();
    }
}
