package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;
import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

/**
 * Posted on every eighth right swipe of the deck: shows the interstitial.
 */
public class RightSwipeTask implements Runnable {

    public final SwipeCardsVsActivity activity;

    public RightSwipeTask(SwipeCardsVsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashLaunchActivity.showInterstitial(activity);
    }
}
