package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.AppExitActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class AppExitGifClickListener implements View.OnClickListener {
    public final AppExitActivity activity;

    public AppExitGifClickListener(AppExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The promo GIF opens the promo page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashLaunchActivity.promoUrl)));
    }
}
