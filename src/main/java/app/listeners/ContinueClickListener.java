/*
 * Click listener that starts FBAdsActivity from the held splash activity. It hands the intent to
 * SplashLaunchActivity.openWithAd instead of starting it directly.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class ContinueClickListener implements View.OnClickListener {
    public final SplashLaunchActivity activity;

    public ContinueClickListener(SplashLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The hub opens as the logo tap opens it, through the interstitial gate.
        SplashLaunchActivity.openWithAd(activity, new Intent(activity, FBAdsActivity.class));
    }
}
