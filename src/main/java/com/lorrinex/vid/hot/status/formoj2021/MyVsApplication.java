/*
 * Prepares the app process. attachBaseContext installs multidex so classes in secondary dex files
 * can load, and onCreate then starts push notifications, analytics with an app-start event, and
 * the ad network.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import app.listeners.AnalyticsInitializer;

import androidx.multidex.MultiDex;

import com.onesignal.OneSignal;

/**
 * Application class that initializes the SDKs used by the app.
 */
public class MyVsApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Logcat output is verbose while visual alerts are off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE,OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_APP_ID");

        AnalyticsInitializer.init(this);

        AnalyticsInitializer.getInstance().trackEvent(AnalyticsInitializer.AnalyticsEventType.APP);

        AudienceNetworkAds.initialize(this);
        AdSettings.clearTestDevices();

    }

}
