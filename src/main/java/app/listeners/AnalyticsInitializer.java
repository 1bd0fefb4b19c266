/*
 * A process-wide singleton over a private preferences file. init must run before getInstance,
 * which returns null until then. trackEvent adds one to the count stored under the event type's
 * name and writes a debug log line.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The app's own analytics: each tracked event is counted, by type, in the app's private
 * "analytics" preferences. Nothing is sent anywhere.
 */
public final class AnalyticsInitializer {
    public enum AnalyticsEventType { APP }

    private static AnalyticsInitializer instance;
    public final SharedPreferences store;

    private AnalyticsInitializer(Context context) {
        this.store = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Keeps the application context so the instance outlives the activity that calls init. A
        // second init replaces the instance.
        instance = new AnalyticsInitializer(context.getApplicationContext());
    }

    public static AnalyticsInitializer getInstance() {
        return instance;
    }

    public void trackEvent(AnalyticsEventType type) {
        store.edit().putInt(type.name(), store.getInt(type.name(), 0) + 1).apply();
        Log.d("Analytics", "event " + type.name());
    }
}
