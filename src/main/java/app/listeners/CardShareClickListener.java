/*
 * Renders the quote view to a bitmap and paints it over a new bitmap filled with the parent's
 * background colour. It saves the result through SwipeCardsVsActivity.saveBitmapForSharing and
 * sends the returned Uri in an ACTION_SEND intent. With packageName null the intent goes through a
 * chooser. A subclass that sets packageName targets one app, and a missing app is caught as
 * ActivityNotFoundException and shown as a toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

/**
 * Shares the card's quote view, on the card's colour, as a PNG image: through a chooser, or to the
 * app a subclass names.
 */
public class CardShareClickListener implements View.OnClickListener {

    public final LinearLayout quoteView;
    /** The app to send to (null: a chooser), and its name for the toast when it is not installed. */
    public String packageName;
    public String appName;

    /**
     * The adapter and card arguments are unused; the image is made from the quote view.
     */
    public CardShareClickListener(SwipeCardsVsActivity.CardAdapter adapter, LinearLayout quoteView, CardView card) {
        this.quoteView = quoteView;
    }

    @Override
    public void onClick(View view) {
        Context context = quoteView.getContext();
        // The card's colour is on the quote view's parent: it goes behind the text, as on screen.
        Bitmap text = SwipeCardsVsActivity.viewToBitmap(quoteView);
        // ARGB_8888 at the text bitmap's own size keeps the two layers aligned pixel for pixel, so
        // drawing the text at 0,0 covers the whole picture.
        Bitmap picture = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // The parent's background must be a ColorDrawable, or this cast throws ClassCastException.
        // The fill is drawn first so the text lands on top of it.
        canvas.drawColor(((ColorDrawable) ((View) quoteView.getParent()).getBackground()).getColor());
        canvas.drawBitmap(text, 0, 0, null);
        Uri uri = SwipeCardsVsActivity.saveBitmapForSharing(picture, context);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this read grant on the Uri, the receiving app cannot open the saved image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_using)));
            return;
        }
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, appName + " have not been installed.", Toast.LENGTH_LONG).show();
        }
    }
}
