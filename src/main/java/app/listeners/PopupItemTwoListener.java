package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.AppThankYouActivity;
import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;

public class PopupItemTwoListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public PopupItemTwoListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Menu item 2: rate. The thank-you screen starts under the store page, so it
        // shows when the user comes back from rating.
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(activity, AppThankYouActivity.class));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
