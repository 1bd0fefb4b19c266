/*
 * Menu listener that first dismisses the hub's popup window, then opens a developer page built
 * from SplashLaunchActivity.footerText, read at click time. startActivity throws if no app can
 * view the URL.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public class PopupItemFourListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public PopupItemFourListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Menu item 4: more apps, the developer's store page.
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + SplashLaunchActivity.footerText)));
    }
}
