/*
 * Narrows FirstGifClickListener's constructor to the exit activity. Each click opens the URL that
 * promoUrl holds at that moment.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.AppExitActivity;

/** The same promo page as {@link FirstGifClickListener}. */
public class AppExitSecondGifClickListener extends FirstGifClickListener {

    public AppExitSecondGifClickListener(AppExitActivity activity) {
        super(activity);
    }
}
