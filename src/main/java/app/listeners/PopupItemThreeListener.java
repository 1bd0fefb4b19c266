/*
 * Click handler for the third entry of the FBAdsActivity popup menu. It closes the popup, then
 * opens SplashLaunchActivity.termsUrl in whatever app handles a VIEW intent for that URI.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class PopupItemThreeListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public PopupItemThreeListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Menu item 3: the terms page.
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashLaunchActivity.termsUrl)));
    }
}
