package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public final class InitListener implements OnInitializationCompleteListener {
    public final SplashLaunchActivity activity;

    public InitListener(SplashLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("MobileAds", "initialized");
    }
}
