/*
 * Exercises the screens that read statuses from the local StatusDbHelper database: the status tab,
 * the category grid and its swipe deck, the paged category list with its detail screen, the
 * home-screen widget and the daily reminder notification. show() hosts fragments in a plain
 * AppCompatActivity. Each check reads the result of a tap through the clipboard or the next
 * started intent, and sent() unwraps choosers. Expected texts come from messages(), which asks the
 * same database, so the tests hold for whatever data it ships with.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ui.layOut;
import static server.Ui.rowTexts;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AlarmScheduler;
import app.listeners.StatusDbHelper;
import app.listeners.GridItem;
import app.model.VideoItem;
import app.videolist.ItemGridFragment;
import app.videolist.StatusFragment;
import com.lorrinex.vid.hot.status.formoj2021.utilvs.AlarmReceiver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // No ad network configured: the ad gates open the screens straight away.
    @Before
    public void noAdNetwork() {
        // Set before each test because the field is static and another test may have changed it.
        SplashLaunchActivity.websplashadnetwork = "";
    }

    private static void idle() {
        // Runs the tasks already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String clip() {
        // Reads the first item of the primary clip; if nothing was ever copied this throws, which
        // fails the test.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    // The inner intent of a chooser, or the intent itself.
    private Intent sent() {
        Intent i = started();
        // A chooser wraps the real intent in EXTRA_INTENT; any other intent is returned as it was
        // started.
        return Intent.ACTION_CHOOSER.equals(i.getAction()) ? (Intent) i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
    }

    // Taps the icon in the box whose caption reads the given string, as the user finds it.
    private void tapBox(View row, int caption) {
        String text = app.getString(caption);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches without regard to case and on contained text, so the exact
        // comparison below picks the caption itself.
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                ((ViewGroup) view.getParent()).getChildAt(0).performClick();
                return;
            }
        }
        // No match means the row lacks that caption, which fails the test.
        throw new AssertionError("no box captioned " + text);
    }

    private <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, and idle() lets the fragment's posted work
        // finish before the test reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private List<String> messages(String category) {
        List<String> out = new ArrayList<>();
        // An empty extra clause lists the whole category, in the order the helper returns.
        for (VideoItem item : new StatusDbHelper(app).getItemsByCategory(category, "")) out.add(item.message);
        return out;
    }

    @Test
    public void statusTabShowsLocalStatusesAndRowActionsCarryTheMessage() {
        StatusFragment tab = show(new StatusFragment());
        RecyclerView list = tab.recyclerView;
        // At least two rows must exist so that row 1 can be read.
        assertTrue(list.getChildCount() >= 2);
        View row = list.getChildAt(1);
        VideoItem item = tab.items.get(1);
        assertEquals(item.message, ((TextView) row.findViewById(R.id.title)).getText().toString());

        // img_share copies the message to the clipboard; the other row icons send intents that
        // carry it.
        row.findViewById(R.id.img_share).performClick();
        assertEquals(item.message, clip());
        row.findViewById(R.id.img_download).performClick();
        // The img_download intent is aimed at the package checked below, and its text starts with
        // the message.
        Intent whatsApp = sent();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).startsWith(item.message));
        row.findViewById(R.id.img_info).performClick();
        assertTrue(sent().getStringExtra(Intent.EXTRA_TEXT).startsWith(item.message));
        row.findViewById(R.id.count).performClick();
        // The count view starts a screen with the message in its "message" extra.
        assertEquals(item.message, sent().getStringExtra("message"));
        row.findViewById(R.id.play_btn).performClick();
        // play_btn passes the row's category on.
        assertEquals(item.category, started().getStringExtra("category"));

        row.findViewById(R.id.img_like).performClick();
        // Liking writes "1" to likeStatus for that row, read back by its id.
        assertEquals("1", new StatusDbHelper(app).getItemsByCategory(item.category, " AND id = ?", String.valueOf(item.videoId)).get(0).likeStatus);

        // The ad slot at 6 stands between entries: the seventh entry shows at 7.
        list.scrollToPosition(7);
        // Lays the list out so the rows for position 7 are bound before they are read.
        layOut(list);
        assertTrue(rowTexts(list, R.id.title).contains(tab.items.get(6).message));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void categoryGridOpensTheSwipeDeckWhoseCardsShareAndCopy() throws Exception {
        ItemGridFragment tab = show(new ItemGridFragment());
        int categories = tab.items.size();
        // Back from the back stack, the view is made again: each category is listed once.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        // categories was read before the detach, so any second listing of the items would make the
        // adapter count larger.
        assertEquals(categories, tab.gridView.getAdapter().getCount());
        GridView grid = tab.gridView;
        assertTrue(grid.getAdapter().getCount() >= 2);
        // getView builds a cell without a layout pass, and performItemClick on position 0 starts
        // the deck for that category.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(tab.items.get(0).categoryName, ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
        grid.performItemClick(cell, 0, 0);
        Intent open = started();
        // The deck's cards come in the same order as the database's messages for the category.
        List<String> texts = messages(open.getStringExtra("category"));

        SwipeCardsVsActivity deck = Robolectric.buildActivity(SwipeCardsVsActivity.class, open).setup().get();
        idle();
        // The top card is the stack's last child.
        View top = deck.swipeStack.getChildAt(deck.swipeStack.getChildCount() - 1);
        assertEquals(texts.get(0), ((TextView) top.findViewById(R.id.quote)).getText().toString());
        top.findViewById(R.id.copyButton).performClick();
        assertEquals(texts.get(0), clip());
        top.findViewById(R.id.whatsappButton).performClick();
        Intent image = sent();
        assertEquals("com.whatsapp", image.getPackage());
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared through the app's FileProvider authority, the package name plus
        // ".provider".
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        // The picture is the card as the user sees it: its text on the card's colour.
        byte[] png = Files.readAllBytes(new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), uri.getLastPathSegment()).toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The top-left pixel matches the first card's colour and is fully opaque, alpha 0xFF.
        assertEquals(deck.cards.get(0).color, picture.getPixel(0, 0));
        assertEquals(0xFF, Color.alpha(picture.getPixel(0, 0)));

        deck.swipeStack.swipeTopViewToLeft();
        // After one swipe, the copy menu action copies the second card, texts.get(1).
        shadowOf(deck).clickMenuItem(R.id.action_copytext);
        assertEquals(texts.get(1), clip());
    }

    @Test
    public void deckBackShowsTheInterstitialGateOnEveryThirdPress() {
        // The first listed category supplies a deck to open.
        GridItem first = new StatusDbHelper(app).getItems().get(0);
        Intent open = new Intent(app, SwipeCardsVsActivity.class).putExtra("mode", "isCategory").putExtra("category", first.category);
        // Open the deck and go back, three times: the count outlives each deck.
        SwipeCardsVsActivity deck = null;
        for (int press = 1; press <= 3; press++) {
            deck = Robolectric.buildActivity(SwipeCardsVsActivity.class, open).setup().get();
            shadowOf(deck).clickMenuItem(android.R.id.home);
            // Presses 1 and 2 finish the deck at once; press 3 leaves it open at first.
            assertEquals(press < 3, deck.isFinishing());
        }
        // 100 ms of looper time lets the third deck's delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(deck.isFinishing());
    }

    @Test
    public void categoryListPagesOnwardAndRowsShareTheRightWay() {
        List<String> all = messages("motivation");
        // More than ten messages, so the list must page to show them all.
        assertTrue(all.size() > 10);
        Intent open = new Intent(app, CategoryVsJokeActivity.class).putExtra("category", "motivation").putExtra("categoryname", "Motivation");
        CategoryVsJokeActivity list = Robolectric.buildActivity(CategoryVsJokeActivity.class, open).setup().get();
        idle();
        assertEquals(View.GONE, list.findViewById(R.id.loader).getVisibility());
        // Each of the five scrolls to the current last row asks for the next page, and idle() lets
        // it load.
        for (int i = 0; i < 5; i++) {
            list.recyclerView.scrollToPosition(list.jokes.size() - 1);
            idle();
        }
        List<String> shown = new ArrayList<>();
        for (VideoItem item : list.jokes) shown.add(item.message);
        // After paging, the loaded messages equal the database's, in the same order and with no
        // repeats.
        assertEquals(all, shown);
        // The header at 6 stands between entries: the seventh entry shows at 7.
        list.recyclerView.scrollToPosition(7);
        layOut(list.recyclerView);
        assertTrue(rowTexts(list.recyclerView, R.id.message_view).contains(all.get(6)));

        // Back at the top, row 0 holds the first message.
        list.recyclerView.scrollToPosition(0);
        idle();
        View row = list.recyclerView.getChildAt(0);
        String message = all.get(0);
        row.findViewById(R.id.copy_icon).performClick();
        assertEquals(message, clip());
        // The caption boxes and the plain icons each give the same two results: an intent to the
        // messaging package, and a chooser.
        tapBox(row, R.string.whatsapp);
        assertEquals("com.whatsapp", sent().getPackage());
        tapBox(row, R.string.share);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        row.findViewById(R.id.whatsapp_icon).performClick();
        assertEquals("com.whatsapp", sent().getPackage());
        row.findViewById(R.id.share_icon).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        // Tapping the message opens the detail screen with the message as an extra.
        row.findViewById(R.id.message_view).performClick();
        Intent details = started();
        assertEquals(message, details.getStringExtra("message"));

        JokesDetailsVsActivity screen = Robolectric.buildActivity(JokesDetailsVsActivity.class, details).setup().get();
        assertEquals(message, ((TextView) screen.findViewById(R.id.quoteText)).getText().toString());
        screen.findViewById(R.id.copyButton).performClick();
        assertEquals(message, clip());
        // The detail screen's button sends the text to a set package, starting with the message.
        screen.findViewById(R.id.twitterButton).performClick();
        Intent tweet = sent();
        assertEquals("com.twitter.android", tweet.getPackage());
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith(message));

        // A category with no messages shows the empty layout.
        open.putExtra("category", "none");
        CategoryVsJokeActivity empty = Robolectric.buildActivity(CategoryVsJokeActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
    }

    @Test
    public void widgetShowsAStatusFromTheLocalData() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs the provider's update for a new widget with the given layout.
        int id = widgets.createWidget(WidgetVsProvider.class, R.layout.vswidget_item_row_noimage);
        String text = ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_text)).getText().toString();
        HashSet<String> statuses = new HashSet<>();
        for (GridItem c : new StatusDbHelper(app).getItems()) statuses.addAll(messages(c.category));
        // The text can be any status of any category, so it is checked against all of them.
        assertTrue(statuses.contains(text));
    }

    @Test
    public void dailyReminderPostsANotificationThatOpensTheApp() {
        // Turns the reminder on and schedules its alarm with AlarmReceiver as the target.
        AlarmScheduler.enableAndSchedule(app, AlarmReceiver.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // peekNextScheduledAlarm leaves the alarm in place; firing it delivers its broadcast, and
        // idle() lets the receiver post the notification.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The content PendingIntent's saved intent opens the splash.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashLaunchActivity.class.getName(), opens.getComponent().getClassName());
    }
}
