/*
 * Video lifecycle callback for Mobile Ads that takes no action when playback ends.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

public final class EmptyAdEventListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}
