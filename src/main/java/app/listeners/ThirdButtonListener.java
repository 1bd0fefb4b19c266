package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class ThirdButtonListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public ThirdButtonListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // My status: the main screen, which holds the Status and Status Category tabs.
        SplashLaunchActivity.openWithAd(activity, new Intent(activity, MainNewVsActivity.class));
    }
}
