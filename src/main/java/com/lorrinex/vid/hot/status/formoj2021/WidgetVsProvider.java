/*
 * Fills the home-screen widget with the message of one random saved status, read through
 * StatusDbHelper and shown in a text-only row layout.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import app.listeners.StatusDbHelper;
import app.listeners.GridItem;
import app.model.VideoItem;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.util.List;
import java.util.Random;

public class WidgetVsProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        StatusDbHelper dbHelper = new StatusDbHelper(context.getApplicationContext());
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetVsProvider.class));
        // With no placed widgets there is nothing to draw; only the first id is updated, whatever
        // ids were passed in.
        if (ids.length <= 0) {
            return;
        }

        final int appWidgetId = ids[0];

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.vswidget_item_row_noimage);


        StringBuilder builder = new StringBuilder();
        // A random status of a random category.
        List<GridItem> categories = dbHelper.getItems();
        // nextInt needs a positive bound, so an empty category list throws here; the extra clause
        // lets SQL pick one random row, and an empty result makes get(0) throw.
        VideoItem status = dbHelper.getItemsByCategory(categories.get(new Random().nextInt(categories.size())).category, " ORDER BY RANDOM() LIMIT 1").get(0);
        builder.append(status.message);
        views.setTextViewText(R.id.widget_text, builder);
        appWidgetManager.updateAppWidget(appWidgetId, views);
        dbHelper.close();
    }

}
