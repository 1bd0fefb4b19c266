/*
 * Stateless static helpers: string builders that assemble URLs and paths, a one-line toast, and
 * createService, which asks the client from PrefsHelper.getApiClient to create the given service
 * type.
 */
package utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import app.api.PrefsHelper;

/**
 * Small string, toast and service helpers the screens share.
 */
public class AppUtils {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder concatBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendId(StringBuilder sb, Integer id, String suffix) {
        // A null id is appended as the text "null"; for builder "v", id 7 and suffix ".mp4" the
        // result is "v7.mp4".
        return sb.append(id).append(suffix).toString();
    }

    /** Appends the external storage root, where downloads are kept. */
    public static StringBuilder appendExternalStoragePath(StringBuilder sb) {
        return sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        // Like any Toast, it must be called on a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, duration).show();
    }

    /** The API service of the client PrefsHelper builds. */
    public static <T> T createService(Context context, Class<T> service) {
        return PrefsHelper.getApiClient(context).create(service);
    }
}
