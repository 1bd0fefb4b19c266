package app.listeners;

import ads.AdEvents;

/**
 * onDone does nothing. Use this where an AdEventListener is required but no reaction is needed.
 */
public final class EmptyAdEventListener extends AdEvents.AdEventListener {
    @Override
    public void onDone() {
    }
}
