package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

/**
 * Sends the card's quote view as a PNG image to Whatsapp.
 */
public class CardWhatsAppClickListener implements View.OnClickListener {

    public final SwipeCardsVsActivity.CardAdapter adapter;
    public final LinearLayout quoteView;
    public final CardView card;

    public CardWhatsAppClickListener(SwipeCardsVsActivity.CardAdapter adapter, LinearLayout quoteView, CardView card) {
        this.adapter = adapter;
        this.quoteView = quoteView;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        CardShareClickListener.share(quoteView, "com.whatsapp", "Whatsapp");
    }
}
