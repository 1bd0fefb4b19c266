/*
 * Opens SplashLaunchActivity.promoUrl with ACTION_VIEW, reading the static field on each click. If
 * no app can handle the URL, startActivity throws ActivityNotFoundException, which is not caught
 * here.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

/** A promo GIF of the hub or the exit screen: opens the promo page. */
public class FirstGifClickListener implements View.OnClickListener {
    public final Activity activity;

    public FirstGifClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashLaunchActivity.promoUrl)));
    }
}
