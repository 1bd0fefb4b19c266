/*
 * Click handler on the splash screen that starts FBAdsActivity with an explicit intent;
 * SplashLaunchActivity is not finished here and stays behind it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class OpenAdsClickListener implements View.OnClickListener {
    public final SplashLaunchActivity activity;

    public OpenAdsClickListener(SplashLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FBAdsActivity.class));
    }
}
