package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class FirstButtonListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public FirstButtonListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Category: the main screen, whose tabs hold the video categories.
        SplashLaunchActivity.openWithAd(activity, new Intent(activity, MainNewVsActivity.class));
    }
}
