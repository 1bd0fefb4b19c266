/*
 * Mobile Ads listener that runs when the ad held in SplashLaunchActivity.adManager is closed. It
 * requests the next ad on that shared manager, then starts the intent given at construction, if
 * any, so navigation continues after the ad.
 */
package app.listeners;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

import android.content.Context;
import android.content.Intent;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public final class LaunchIntentTask extends AdListener {
    public final Intent intent;
    public final Context context;

    public LaunchIntentTask(Intent intent, Context context) {
        super();
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        final AdRequest.Builder builder = new AdRequest.Builder();
        // Registers one device id as a test device for this request.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        final AdRequest request = builder.build();

        SplashLaunchActivity.adManager.loadAd(request);

        if (this.intent != null) this.context.startActivity(this.intent);
    }
}
