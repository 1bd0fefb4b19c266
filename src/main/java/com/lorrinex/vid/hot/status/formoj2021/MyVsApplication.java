package com.lorrinex.vid.hot.status.formoj2021;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import app.listeners.AnalyticsInitializer;

import ja.a_2;

import wf.fc_2;

/**
 * Application class that initializes the SDKs used by the app.
 */
public class MyVsApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // attachBaseContext runs before onCreate, so this call happens before any of the setup
        // below.
        a_2.b(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        fc_2.a(fc_2.e_2.VERBOSE,fc_2.e_2.NONE);
        fc_2.e(this);
        fc_2.e("YOUR_APP_ID");

        // Must run before getInstance() is used to track the APP event.
        AnalyticsInitializer.init(this);

        AnalyticsInitializer.getInstance().trackEvent(AnalyticsInitializer.AnalyticsEventType.APP);

        AudienceNetworkAds.initialize(this);
        // Runs after Audience Network is initialised and leaves it with no test devices.
        AdSettings.clearTestDevices();

    }

}
