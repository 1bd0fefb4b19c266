/*
 * Dismisses the hub's popup and then shares the app through shareApp. shareApp is static so that
 * any screen with an Activity can send the same invitation text.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.R;

public class PopupItemOneListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public PopupItemOneListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Menu item 1: share the app.
        activity.popupWindow.dismiss();
        shareApp(activity);
    }

    /**
     * Sends the app's store link, with the text the main screen's share item sends.
     */
    public static void shareApp(Activity activity) {
        // No chooser wraps this intent, so the system itself picks or asks for the receiving app.
        // The text joins the app_name string and this package's store link.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try " + activity.getResources().getString(R.string.app_name) + " App.\n No Limit to Download Videos.\n just download app from link 👉🏽 " + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        shareIntent.setType("text/plain");
        activity.startActivity(shareIntent);
    }
}
