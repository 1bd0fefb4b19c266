/*
 * Click handler for the hub's search button. It hands an intent for TrendingtagsVsActivity to
 * SplashLaunchActivity.openWithAd, which starts it; the listener itself never calls startActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;
import com.lorrinex.vid.hot.status.formoj2021.TrendingtagsVsActivity;

public class SecondButtonListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public SecondButtonListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Search: the trending tags, where a tag opens its videos.
        SplashLaunchActivity.openWithAd(activity, new Intent(activity, TrendingtagsVsActivity.class));
    }
}
