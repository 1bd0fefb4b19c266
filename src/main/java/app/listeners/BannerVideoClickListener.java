/*
 * Adds nothing to WebImageClickListener. The position and context go straight to its constructor,
 * so clicks behave as that class defines.
 */
package app.listeners;

import android.content.Context;

/**
 * The web native slot's house image (webIcons 5 to 9, or any of a list of five or fewer): opens the store page whose package id is webVideoUrls at
 * position, the entry that goes with the icon shown, as {@link WebImageClickListener} does for the banner.
 */
public final class BannerVideoClickListener extends WebImageClickListener {

    public BannerVideoClickListener(int position, Context context) {
        super(position, context);
    }
}
