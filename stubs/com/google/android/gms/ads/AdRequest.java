package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads (pre-20 API): AdRequest and its Builder. A request carries
// nothing, as no ad service is asked.

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
