/*
 * Robolectric tests that pin two data rules: the short count text of DisplayUtils.formatCount and
 * the one-row-per-id storage of VideoDbHelper.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formatCountKeepsOneDecimalAndRoundValues() {
        assertEquals("999", DisplayUtils.formatCount(999));
        assertEquals("1k", DisplayUtils.formatCount(1000));
        assertEquals("1.2k", DisplayUtils.formatCount(1234));
        assertEquals("15k", DisplayUtils.formatCount(15000));
        // 999999 gives 999k, not 1000k or 1M, so the decimal is cut off rather than rounded; a
        // zero decimal is dropped, as 1000 and 15000 show.
        assertEquals("999k", DisplayUtils.formatCount(999999));
        assertEquals("1.5M", DisplayUtils.formatCount(1500000));
        assertEquals("-2.5k", DisplayUtils.formatCount(-2500));
    }

    @Test
    public void videoPathIsStoredOncePerIdAndReadBack() {
        VideoDbHelper db = new VideoDbHelper(context);
        assertFalse(db.hasVideo("5"));
        assertTrue(db.updateVideoPath("5", "video1.mp4"));
        // A second path for the same id also returns true and replaces the first, as the single
        // row read back below shows.
        assertTrue(db.updateVideoPath("5", "video2.mp4"));
        db.updateVideoPath("6", "video3.mp4");
        assertTrue(db.hasVideo("5"));
        assertEquals(1, db.getVideosById("5").size());
        assertEquals("video2.mp4", db.getVideosById("5").get(0).getFileName());
        assertEquals("video3.mp4", db.getVideosById("6").get(0).fileName);
    }
}
