package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class SecondGifClickListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public SecondGifClickListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The second promo GIF opens the promo page too.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashLaunchActivity.promoUrl)));
    }
}
