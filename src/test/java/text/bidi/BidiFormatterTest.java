/*
 * Tests BidiFormatter against fixed expected strings: in an LTR context, right-to-left text is
 * wrapped in an RLE...PDF embedding (U+202B, U+202C), with U+200E marks outside it when the
 * boolean argument is true, and left-to-right text comes back unchanged. getInstance should return
 * the shared RTL or LTR instance according to the default locale.
 */
package text.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidiFormatterTest {

    private static final String HEBREW = "\u05e9\u05dc\u05d5\u05dd";

    @Test
    public void wrapEmbedsRtlTextInAnLtrContextAndLeavesLtrTextAlone() {
        BidiFormatter ltr = BidiFormatter.LTR;
        assertEquals("\u200E\u202B" + HEBREW + "\u202C\u200E",
                ltr.wrap(HEBREW, TextDirectionHeuristics.FIRST_STRONG_LTR, true).toString());
        assertEquals("hello", ltr.wrap("hello", TextDirectionHeuristics.FIRST_STRONG_LTR, false).toString());
        // Neutral characters before the first strong one don't decide the direction.
        assertEquals("\u202B12 " + HEBREW + "\u202C",
                ltr.wrap("12 " + HEBREW, TextDirectionHeuristics.FIRST_STRONG_LTR, false).toString());
    }

    @Test
    public void getInstanceFollowsTheLocaleDirection() {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("he"));
            // assertSame requires the very same shared instance, not just an equal formatter.
            assertSame(BidiFormatter.RTL, BidiFormatter.getInstance());
            Locale.setDefault(Locale.ENGLISH);
            assertSame(BidiFormatter.LTR, BidiFormatter.getInstance());
        } finally {
            // Restoring in finally means a failed assertion cannot leave Hebrew as the default
            // locale for later tests in the same JVM.
            Locale.setDefault(saved);
        }
    }
}
