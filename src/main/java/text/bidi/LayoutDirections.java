/*
 * Non-instantiable wrapper that passes a Locale straight to TextUtils.getLayoutDirectionFromLocale
 * and returns its constant unchanged.
 */
package text.bidi;

import android.text.TextUtils;

import java.util.Locale;

/** The layout direction of a locale: 1 for right-to-left, 0 for left-to-right. */
public final class LayoutDirections {

    private LayoutDirections() {
    }

    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
