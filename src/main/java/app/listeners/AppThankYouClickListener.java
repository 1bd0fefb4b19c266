package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.AppThankYouActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class AppThankYouClickListener implements View.OnClickListener {
    public final AppThankYouActivity activity;

    public AppThankYouClickListener(AppThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Open the app: its main screen.
        SplashLaunchActivity.openWithAd(activity, new Intent(activity, MainNewVsActivity.class));
    }
}
