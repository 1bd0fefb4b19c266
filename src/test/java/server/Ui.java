/*
 * Helpers for the screen tests, built around Robolectric's paused main looper: queued work only
 * runs when a test idles the looper.
 */
package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting on the paused main looper, and reading a list's rows. */
public final class Ui {

    private Ui() {
    }

    // Idles the main looper until the condition holds (network replies come from other threads).
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 600 times with a 25 ms sleep between, which is about 15 seconds plus idle
        // time before giving up.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle runs anything posted by the final reply, and then a condition that still
        // fails fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    // Lays the list out on a 480x800 screen, so that the rows it shows are its children.
    public static void layOut(RecyclerView list) {
        // Both sizes are EXACTLY, so the list takes the full 480 by 800 pixels whatever its layout
        // parameters say.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    // The texts of the given view in the rows the list shows (rows without that view are skipped).
    public static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }
}
