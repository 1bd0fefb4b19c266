/*
 * Formats large counts into short strings with a decimal suffix, and reports whether a Wi-Fi or
 * mobile network is connected.
 */
package app.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import utils.AppUtils;

public class DisplayUtils {
	/**
	 * Suffix for each power of 1000; floorEntry picks the largest key not above a count.
	 */
	public static final NavigableMap<Long, String> suffixes = new TreeMap<Long, String>();
    // Resource ids
    public static final Integer[] icons = new Integer[]{
            2131230838,
            2131230839,
            2131230840,
            2131230841,
            2131230842,
            2131230843,
            2131230844,
            2131230845,
            2131230846
    };

	static {
		suffixes.put(1000L, "k");
		suffixes.put(1000000L, "M");
		suffixes.put(1000000000L, "G");
		suffixes.put(1000000000000L, "T");
		suffixes.put(1000000000000000L, "P");
		suffixes.put(1000000000000000000L, "E");
	}

	public static String formatCount(long count) {
        final Map.Entry<Long, String> currentEntry;
        String suffix;
        long Result;
        // Negating Long.MIN_VALUE overflows back to itself, so it is formatted as the next value
        // up.
        if (count == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
		if (count < 0) return AppUtils.newBuilder("-").append(formatCount(-count)).toString();
		if (count < 1000) return Long.toString(count);
        currentEntry = suffixes.floorEntry(count);
		suffix = currentEntry.getValue();
		// Keeps one decimal digit: 1234 / (1000 / 10) = 12, and 15000 / 100 = 150.
		Result = count / (currentEntry.getKey() / 10);
		// Below 100 with a nonzero last digit a decimal is shown, so 12 gives 1.2k; 150 gives 15k,
		// and 10 gives 1k because 1.0 equals 1.
		return (Result < 100 && (double)Result / 10 != Result / 10) ? (Result / 10d) + suffix : (Result / 10) + suffix;
	}

	/**
	 * True when Wi-Fi is connected, otherwise when mobile is; a missing connectivity service
	 * counts as no network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// For 3G check
		NetworkInfo mobile = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) : null;
		// For WiFi Check
		NetworkInfo wifi = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
		if (wifi != null && wifi.isConnected()) {
			return true;
		} else return mobile != null && mobile.isConnected();
	}



}
