/*
 * Click handler for the second popup menu entry. It closes FBAdsActivity's popup, then runs the
 * same rating flow as RatingDialogListener and passes the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;

public class PopupItemTwoListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public PopupItemTwoListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Menu item 2: rate, as the watch screen's prompt does.
        activity.popupWindow.dismiss();
        new RatingDialogListener(activity).onClick(v);
    }
}
