/*
 * Click handler fixed to one index at construction. Each click reads the shared static list
 * SplashLaunchActivity.webVideoUrls at that index and opens the matching store listing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

import utils.AppUtils;

/**
 * The web banner's house image (webIcons 0 to 4): opens the store page whose package id is webVideoUrls at
 * position, the entry that goes with the icon shown.
 */
public class WebImageClickListener implements View.OnClickListener {
    public final int position;
    public final Context context;

    public WebImageClickListener(int position, Context context) {
        this.position = position;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, not when the listener is built, so an index beyond its
        // current size throws IndexOutOfBoundsException.
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(SplashLaunchActivity.webVideoUrls.get(this.position)).toString())));
    }
}
