package com.facebook.ads;

// Stand-in for Facebook Audience Network 6.x: AdError. The stand-in ads report NO_FILL.

public class AdError {
    /**
     * The SDK's NO_FILL also has error code 1001 from getErrorCode; no code is kept here.
     */
    public static final AdError NO_FILL = new AdError("No Fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
