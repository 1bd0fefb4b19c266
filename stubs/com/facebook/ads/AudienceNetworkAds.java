package com.facebook.ads;

// Stand-in for Facebook Audience Network 6.x: AudienceNetworkAds. Initializing does nothing.

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
