/*
 * Broadcast receiver that, on each broadcast, makes sure the reminder channel exists and posts one
 * notification whose tap starts SplashLaunchActivity.
 */
package com.lorrinex.vid.hot.status.formoj2021.utilvs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

/**
 * Daily reminder that AlarmScheduler schedules: posts a notification that opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String CHANNEL_ID = "daily_reminder";
    public static final int NOTIFICATION_ID = 100;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on, and there a notification without a channel is not
        // shown. Creating a channel that already exists changes nothing, so doing it on every
        // broadcast is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, SplashLaunchActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP finishes
        // any activities above an existing SplashLaunchActivity in that task.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and refreshes its
        // intent.
        PendingIntent pending = PendingIntent.getActivity(context, NOTIFICATION_ID, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("New statuses are waiting for you. Tap to see them.")
                .setContentIntent(pending)
                .setAutoCancel(true);
        // The fixed id means a new reminder replaces an unread one instead of stacking.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
