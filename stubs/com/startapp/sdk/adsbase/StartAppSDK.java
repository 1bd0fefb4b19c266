package com.startapp.sdk.adsbase;

// Stand-in for the StartApp SDK: StartAppSDK. Initializing does nothing.

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String devId, String appId, boolean returnAds) {
    }
}
