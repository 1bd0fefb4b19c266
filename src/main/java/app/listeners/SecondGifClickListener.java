/*
 * Only a constructor over FirstGifClickListener, so the second GIF behaves exactly like the first.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;

/** The same promo page as {@link FirstGifClickListener}. */
public class SecondGifClickListener extends FirstGifClickListener {

    public SecondGifClickListener(FBAdsActivity activity) {
        super(activity);
    }
}
