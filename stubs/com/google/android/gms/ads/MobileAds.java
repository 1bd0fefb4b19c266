package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API): MobileAds. No ad service is
// reached; initializing does nothing.

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Never calls the listener, unlike the SDK.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
