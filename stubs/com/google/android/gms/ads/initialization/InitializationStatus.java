package com.google.android.gms.ads.initialization;

// Stand-in for Google Mobile Ads (pre-20 API): InitializationStatus (no ad adapters to report).

public interface InitializationStatus {
}
