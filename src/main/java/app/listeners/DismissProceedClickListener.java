package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class DismissProceedClickListener implements View.OnClickListener {
    public final SplashLaunchActivity activity;
    public final Dialog dialog;

    public DismissProceedClickListener(SplashLaunchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before launchSplashFlow runs, so it is not left showing.
        this.dialog.dismiss();
        SplashLaunchActivity.launchSplashFlow(activity);
    }
}
