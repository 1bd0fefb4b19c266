package com.facebook.ads;

// Stand-in for Facebook Audience Network 6.x: AdSettings (there are no test devices to clear).

public final class AdSettings {
    private AdSettings() {
    }

    /**
     * Empty here; the SDK's version empties its list of test devices.
     */
    public static void clearTestDevices() {
    }
}
