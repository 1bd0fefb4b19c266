package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.AppExitActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class AppExitSecondGifClickListener implements View.OnClickListener {
    public final AppExitActivity activity;

    public AppExitSecondGifClickListener(AppExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The second promo GIF opens the promo page too.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashLaunchActivity.promoUrl)));
    }
}
