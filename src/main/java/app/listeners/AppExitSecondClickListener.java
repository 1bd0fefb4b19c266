package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.AppExitActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class AppExitSecondClickListener implements View.OnClickListener {
    public final AppExitActivity activity;

    public AppExitSecondClickListener(AppExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The status button re-enters the app at the main screen, home of the status tabs.
        SplashLaunchActivity.openWithAd(activity, new Intent(activity, MainNewVsActivity.class));
    }
}
