/*
 * Static helpers that read and write the app's shared preferences through AppPreferences, fetching
 * the preferences anew on each call, plus a Retrofit client whose base URL comes from those same
 * preferences. The counters are plain get and set pairs that callers read, change and write back.
 * Writes use apply, so they are queued to disk in the background, while later reads in the same
 * process see them at once.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.data.AppPreferences;
import app.data.DisplayUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The values the screens keep in the app's preferences file (the one MainNewVsActivity writes the
 * token and the service URL to), and the Retrofit client built from that URL.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return new AppPreferences(context).prefs;
    }

    /**
     * Retrofit for the "VideoeWebService" URL with the Gson converter; replies are handed to the
     * callbacks on the main thread.
     */
    public static Retrofit getApiClient(Context context) {
        // A Handler on the main looper is made per call, so every callback this client delivers
        // runs on the UI thread, whatever thread getApiClient is called from.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The base URL is read each time a client is built, so a URL stored later takes effect on
        // the next call. Retrofit requires the URL to end with a slash and throws otherwise.
        return new Retrofit.Builder()
                .baseUrl(prefs(context).getString("VideoeWebService", "http://statusapps.example/apps/earnwallet/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }

    /** The "Tocken" value every API call sends as its key. */
    public static String getToken(Context context) {
        return prefs(context).getString("Tocken", "YOUR_API_TOKEN");
    }

    public static boolean isConnected(Context context) {
        return DisplayUtils.isNetworkAvailable(context);
    }

    /** Back presses counted by the detail, swipe and watch screens. */
    public static int getBackCount(Context context) {
        // Returns 0 until the first setBackCount, so callers counting from here start at zero.
        return prefs(context).getInt("BackCount", 0);
    }

    public static void setBackCount(Context context, int count) {
        prefs(context).edit().putInt("BackCount", count).apply();
    }

    public static int getClickCount(Context context) {
        return prefs(context).getInt("ClickCount", 0);
    }

    public static void setClickCount(Context context, int count) {
        prefs(context).edit().putInt("ClickCount", count).apply();
    }

    public static int getOpenCount(Context context) {
        return prefs(context).getInt("OpenCount", 0);
    }

    public static void setOpenCount(Context context, int count) {
        prefs(context).edit().putInt("OpenCount", count).apply();
    }

    public static boolean isLikeShowcaseShown(Context context) {
        return prefs(context).getBoolean("likeshowcase", false);
    }

    /** The liked video ids as ",/<id>/" entries (WatchVsVideoActivity writes them); "" when none. */
    public static String getLikedVideoIds(Context context) {
        return prefs(context).getString("VideoID", "");
    }
}
