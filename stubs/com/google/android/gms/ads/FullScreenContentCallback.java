package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads (pre-20 API): FullScreenContentCallback (no full-screen ad is
// ever shown, so it is never called).

public abstract class FullScreenContentCallback {
}
