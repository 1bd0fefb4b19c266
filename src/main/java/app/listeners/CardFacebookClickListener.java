/*
 * Sets the target package and its display name after the parent constructor. onClick then sends
 * the image straight to that app, or shows the not-installed toast when no activity there handles
 * it.
 */
package app.listeners;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

/**
 * Sends the card's quote view as a PNG image to Facebook.
 */
public class CardFacebookClickListener extends CardShareClickListener {

    public CardFacebookClickListener(SwipeCardsVsActivity.CardAdapter adapter, LinearLayout quoteView, CardView card) {
        super(adapter, quoteView, card);
        packageName = "com.facebook.katana";
        appName = "Facebook";
    }
}
