/*
 * Turns on the given broadcast receiver component and registers an inexact, device-waking
 * repeating alarm that broadcasts to it. The alarm first fires about five minutes from now and
 * then roughly once a day.
 */
package app.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Calendar;

public class AlarmScheduler {

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
	 */
	public static long repeatIntervalMillis = 86400000;

	public static void enableAndSchedule(Context serviceCTX,Class<?> cls) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// First trigger: 300 seconds past the current wall-clock time.
		calendar.add(Calendar.SECOND, 5 * 60);
		PackageManager pm = serviceCTX.getPackageManager();
		ComponentName compName = new ComponentName(serviceCTX, cls);
		// The component must be enabled for the alarm's broadcast to reach it; DONT_KILL_APP keeps
		// the running app alive during the change.
		pm.setComponentEnabledSetting(compName,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
		Intent alarmIntent = new Intent(serviceCTX, cls);
		alarmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent for the same
		// class, so calling again replaces the earlier alarm instead of adding one.
		int requestCode = 100;
		PendingIntent pending = PendingIntent.getBroadcast(serviceCTX,
				requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		repeatIntervalMillis = 86400000;
		AlarmManager am = (AlarmManager) serviceCTX
				.getSystemService(Context.ALARM_SERVICE);
		am.setInexactRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(),
				repeatIntervalMillis, pending);
	}
}
