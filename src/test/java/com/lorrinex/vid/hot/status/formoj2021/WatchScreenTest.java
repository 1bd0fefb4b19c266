/*
 * Drives the video watch screen under Robolectric against the shared StandInServer, whose JSON
 * data the tests both read and change. Each test builds the screen through open(), which copies a
 * video's fields from the server data into the extras the list screens send, then waits until
 * related videos and tags have loaded. Tests then click views, use waitFor for results that arrive
 * from the network, and check server counters, SQLite rows, saved files, preferences, toasts and
 * the intents the screen starts. Every test shares one static server, so a test that changes its
 * data puts it back before it ends.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ui.layOut;
import static server.Ui.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.api.PrefsHelper;
import app.data.AppPreferences;
import app.data.VideoDbHelper;
import server.StandInServer;
import server.StandInServers;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.io.File;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WatchScreenTest {
    /**
     * Static because it is started once per class and shared by every test; its data reflects
     * counter changes made by earlier tests, so each test reads a counter before acting and
     * compares against that.
     */
    private static StandInServer server;
    /**
     * JUnit makes a new instance per test, so the helper is rebuilt for each test's fresh
     * Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final VideoDbHelper db = new VideoDbHelper(app);
    /**
     * Overwritten by every open(), so controller.get() and controller.pause() always act on the
     * most recently opened screen.
     */
    private ActivityController<WatchVsVideoActivity> controller;

    @BeforeClass
    public static void startServers() throws Exception {
        // Returns the running server if one is already up, so classes in the same JVM share it.
        server = StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    // The user allowed storage. FileProvider keeps its roots in a static map, and each Robolectric
    // test has its own storage folder.
    @Before
    public void allowStorageAndForgetFileProviderRoots() {
        // Without these grants the screen could not write the downloaded file to external storage.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private static JsonObject video(int id) {
        // Server threads update this JSON while tests read it, so every read holds the same lock.
        synchronized (server.data) {
            for (JsonElement v : server.data.getAsJsonArray("videos")) {
                // Returns the element held inside the array rather than a copy, so later reads see
                // the server's updates.
                if (v.getAsJsonObject().get("videoId").getAsInt() == id) return v.getAsJsonObject();
            }
        }
        // An unknown id yields null, and counter() or open() then fail with a
        // NullPointerException.
        return null;
    }

    private static int counter(int id, String name) {
        // The lock is reentrant, so video() taking it again inside does not block.
        synchronized (server.data) {
            // The id must exist in the data; for example counter(101, "viewCount") reads the live
            // view count of video 101.
            return video(id).get(name).getAsInt();
        }
    }

    // The extras the list screens (WatchVideoClickListener, VideoListFragment) open the screen with.
    private WatchVsVideoActivity open(int id) throws InterruptedException {
        JsonObject v = video(id);
        Intent intent = new Intent(app, WatchVsVideoActivity.class)
                .putExtra("Videopath", v.get("videoPath").getAsString()).putExtra("imagepath", v.get("imagePath").getAsString())
                .putExtra("videotitle", v.get("title").getAsString()).putExtra("videotag", v.get("tag").getAsString())
                .putExtra("videoid", id).putExtra("videoview", v.get("viewCount").getAsInt())
                .putExtra("videodownload", v.get("downloadCount").getAsInt()).putExtra("videolike", v.get("likeCount").getAsInt());
        // setup() runs create, start and resume, so the screen's startup requests are already sent
        // when this returns.
        controller = Robolectric.buildActivity(WatchVsVideoActivity.class, intent).setup();
        WatchVsVideoActivity a = controller.get();
        // The related videos and tags come back on network threads, so the test idles the looper
        // until both lists are filled.
        waitFor(() -> !a.videos.isEmpty() && !a.categories.isEmpty());
        return a;
    }

    private Intent started() {
        // Each call removes the intent it returns, so successive calls walk back through the
        // started activities, latest first.
        return shadowOf(app).getNextStartedActivity();
    }

    private void click(WatchVsVideoActivity a, int id) {
        a.findViewById(id).performClick();
    }

    private static int drawableId(ImageView v) {
        // Compares icons by the resource they were inflated from, since drawables themselves are
        // not comparable.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private File saved(WatchVsVideoActivity a) {
        // Rebuilds where the screen saves a download: a folder named after the app inside external
        // storage, holding savedFileName.
        return new File(new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name)), a.savedFileName);
    }

    @Test
    public void openShowsTheVideoRecordsItOnceAndCountsTheView() throws Exception {
        // Read before open() because opening the screen raises this counter on the server.
        int views = counter(101, "viewCount");
        WatchVsVideoActivity a = open(101);
        assertEquals("Love Song Status", a.<android.widget.TextView>findViewById(R.id.video_title).getText().toString());
        // The screen shows the count it was given in the extras, not the value after the
        // increment.
        assertEquals(views + " views • ", a.viewCountText.getText().toString());
        assertEquals(counter(101, "downloadCount") + " downloads", a.downloadCountText.getText().toString());
        assertNotNull(a.thumbnailImage.getDrawable());
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        waitFor(() -> counter(101, "viewCount") == views + 1);
        // Opening the same video a second time must not add a second recent-open row.
        open(101);
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tblrecentopen", "videoid=?", new String[]{"101"}));
        // Opened without a picture: the screen still comes up.
        Intent noPicture = new Intent(app, WatchVsVideoActivity.class).putExtra("Videopath", video(102).get("videoPath").getAsString()).putExtra("videoid", 102);
        // Only the path and id are given here, so no thumbnail is drawn.
        assertNull(Robolectric.buildActivity(WatchVsVideoActivity.class, noPicture).setup().get().thumbnailImage.getDrawable());
    }

    @Test
    public void playShowsTheVideoAndStartsItThenPausesOnLeaving() throws Exception {
        WatchVsVideoActivity a = open(103);
        a.playButton.performClick();
        assertEquals(View.VISIBLE, a.videoView.getVisibility());
        assertEquals(View.INVISIBLE, a.thumbnailImage.getVisibility());
        // videoView is a container whose first child is the actual VideoView.
        ShadowVideoView player = shadowOf((android.widget.VideoView) a.videoView.getChildAt(0));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // Pausing the activity is expected to pause playback as well.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
    }

    @Test
    public void downloadSavesTheFileStoresTheRowAndRaisesTheCounter() throws Exception {
        int downloads = counter(104, "downloadCount");
        WatchVsVideoActivity a = open(104);
        a.downloadButton.performClick();
        // Waits for both the toast and the updated count, because the counter is raised by a
        // separate server reply.
        waitFor(() -> ShadowToast.showedToast("Download Complete") && a.downloadCountText.getText().toString().equals((downloads + 1) + " downloads"));
        // The byte count must match the whole file on the server, not just part of it.
        assertEquals(1048, saved(a).length());
        assertEquals(a.savedFileName, db.getVideosById("104").get(0).getFileName());
        assertEquals(R.drawable.ic_download_done, drawableId(a.downloadButton));
        // Once the download icon shows the done state, a second click only shows a toast and does
        // not fetch again.
        a.downloadButton.performClick();
        assertEquals("Already Downloaded Video", ShadowToast.getTextOfLatestToast());
        // A saved video: it can be liked once.
        assertTrue(open(104).likeButton.isClickable());
        // controller now holds the screen opened on the line above, so this click goes to that
        // screen.
        controller.get().likeButton.performClick();
        // Liked ids are stored inside slashes, so matching "/104/" cannot be satisfied by an id
        // such as 1104.
        waitFor(() -> PrefsHelper.getLikedVideoIds(app).contains("/104/"));
        assertFalse(open(104).likeButton.isClickable());
    }

    @Test
    public void aDownloadThatBreaksOffIsNeitherKeptNorShared() throws Exception {
        // The files map is keyed by the URL's path alone, without scheme or host.
        String path = java.net.URI.create(video(111).get("videoPath").getAsString()).getPath();
        JsonElement file;
        synchronized (server.data) {
            // Restored in the finally block, because the shared server would otherwise miss this
            // file in later tests.
            file = server.data.getAsJsonObject("files").remove(path); // the server has lost the file
        }
        try {
            WatchVsVideoActivity a = open(111);
            a.downloadButton.performClick();
            // Waits until the action buttons are back, which shows the failure path has finished.
            waitFor(() -> ShadowToast.showedToast("Download Failed") && a.actionLayout.getVisibility() == View.VISIBLE);
            assertFalse(ShadowToast.showedToast("Download Complete"));
            assertEquals(R.drawable.ic_download, drawableId(a.downloadButton));
            click(a, R.id.share_facebook);
            // A share first tries to download, so this waits for that attempt to finish before
            // checking that nothing was started.
            waitFor(() -> ((android.os.AsyncTask<?, ?, ?>) a.facebookTask).getStatus() == android.os.AsyncTask.Status.FINISHED);
            assertNull(shadowOf(app).peekNextStartedActivity());
            assertFalse(db.hasVideo("111"));
        } finally {
            synchronized (server.data) {
                server.data.getAsJsonObject("files").add(path, file);
            }
        }
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        WatchVsVideoActivity a = open(105);
        a.downloadButton.performClick();
        // The progress panel shows at once on click, before any network reply.
        assertEquals(View.VISIBLE, a.progressLayout.getVisibility());
        click(a, R.id.cancel_download);
        assertEquals(View.GONE, a.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, a.actionLayout.getVisibility());
        // Waiting for the task to finish ensures a late completion would already have written a
        // row or shown a toast.
        waitFor(() -> a.downloadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertFalse(db.hasVideo("105"));
        assertFalse(ShadowToast.showedToast("Download Complete"));
    }

    /**
     * pkg is null for the intent inside the chooser, which targets no single app.
     */
    private static void assertSent(Intent i, String pkg) {
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(pkg, i.getPackage());
        assertEquals("video/*", i.getType());
        // The stream must be a content URI from the app's FileProvider authority, not a file path.
        assertTrue(i.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.lorrinex.vid.hot.status.formoj2021.provider/"));
        // The shared text must end with the app's store link.
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.lorrinex.vid.hot.status.formoj2021"));
    }

    @Test
    public void sharesDownloadFirstThenSendTheFileToEachApp() throws Exception {
        int wShares = counter(106, "whatsappShareCount");
        WatchVsVideoActivity a = open(106);
        a.whatsappButton.performClick();
        // The first share must download before sending, so the test waits both for the started
        // intent and for the server's share count to rise.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null && counter(106, "whatsappShareCount") == wShares + 1);
        assertSent(started(), "com.whatsapp");
        assertEquals(1048, saved(a).length());
        // The file is already saved, so each of these clicks starts its intent without waiting.
        click(a, R.id.share_facebook);
        assertSent(started(), "com.facebook.katana");
        click(a, R.id.share_instagram);
        assertSent(started(), "com.instagram.android");
        click(a, R.id.share_messenger);
        assertSent(started(), "com.facebook.orca");
        click(a, R.id.share_whatsapp);
        assertSent(started(), "com.whatsapp");
        // Sharing repeatedly still keeps a single row for the video.
        assertEquals(1, db.getVideosById("106").size());
    }

    @Test
    public void shareButtonDownloadsThenOffersTheChooser() throws Exception {
        int shares = counter(107, "shareCount");
        WatchVsVideoActivity a = open(107);
        click(a, R.id.share_more);
        // The chooser only starts after the download, so this waits for it and the share count
        // together.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null && counter(107, "shareCount") == shares + 1);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSent(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
        assertTrue(db.hasVideo("107"));
        // With the file saved, a second click opens the chooser straight away.
        click(a, R.id.share_more);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
    }

    @Test
    public void likeRaisesTheCounterAndKeepsTheHeartRed() throws Exception {
        int likes = counter(108, "likeCount");
        WatchVsVideoActivity a = open(108);
        assertTrue(a.likeButton.isClickable());
        a.likeButton.performClick();
        waitFor(() -> PrefsHelper.getLikedVideoIds(app).contains("/108/"));
        assertEquals(likes + 1, counter(108, "likeCount"));
        // After a like the button stops taking clicks, and a fresh screen keeps it that way with
        // the red icon.
        assertFalse(a.likeButton.isClickable());
        WatchVsVideoActivity again = open(108);
        assertFalse(again.likeButton.isClickable());
        assertEquals(R.drawable.ic_favorite_red_24dp, drawableId(again.likeButton));
    }

    private static View firstRow(RecyclerView list) {
        // Rows only become the list's children after a layout pass, which the test runs by hand.
        layOut(list);
        return list.getChildAt(0);
    }

    @Test
    public void relatedTagsAndVideosOpenTheirScreens() throws Exception {
        WatchVsVideoActivity a = open(101);
        assertEquals(4, a.categories.size());
        firstRow(a.findViewById(R.id.related_tags_recycler)).performClick();
        Intent tag = started();
        assertEquals(CategoryVsVideoActivity.class.getName(), tag.getComponent().getClassName());
        // The category type is sent as the string "3", not as an int.
        assertEquals("3", tag.getStringExtra("CategoryType"));
        assertEquals(a.categories.get(0).id, tag.getIntExtra("CategoryID", 0));
        // The related list never contains the video being watched.
        for (app.model.VideoItem v : a.videos) assertTrue(v.videoId != 101);
        firstRow(a.findViewById(R.id.related_recycler)).performClick();
        Intent next = started();
        assertEquals(WatchVsVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.videos.get(0).videoId, next.getIntExtra("videoid", 0));
        assertEquals(a.videos.get(0).videoPath, next.getStringExtra("Videopath"));
        // Opening a related video closes this screen.
        assertTrue(a.isFinishing());

        // Laid out to its end, the related list has asked for its next page: 17 videos, 10 a page.
        waitFor(() -> a.videos.size() == 17);
    }

    @Test
    public void everySixthOpenAsksForARatingOrAShare() throws Exception {
        // With the count at 4, this open raises it to 5 and shows no dialog; the next open,
        // starting from 5, shows the dialog and sets the count to 0. So the sixth open in a row is
        // the one that asks.
        PrefsHelper.setOpenCount(app, 4);
        open(109);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, PrefsHelper.getOpenCount(app));
        WatchVsVideoActivity a = open(109);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, PrefsHelper.getOpenCount(app));
        // 1 shows the rating dialog; 2, below, shows the share dialog.
        a.showRatingOrShareDialog(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // getNextStartedActivity() gives the latest first: the store page opens over the thank-you screen.
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), started().getDataString());
        assertEquals(AppThankYouActivity.class.getName(), started().getComponent().getClassName());
        a.showRatingOrShareDialog(2);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btn_yes).performClick();
        assertTrue(started().getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));
        // The share dialog stays open after the share button and only closes on the no button.
        share.findViewById(R.id.btn_no).performClick();
        assertFalse(share.isShowing());
    }

    private static MaterialTapTargetPrompt.PromptView prompt(WatchVsVideoActivity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Searches from the last child because a newly shown prompt is added on top of the decor
        // view.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof MaterialTapTargetPrompt.PromptView) return (MaterialTapTargetPrompt.PromptView) decor.getChildAt(i);
        }
        return null;
    }

    private static void pressBack(MaterialTapTargetPrompt.PromptView view) {
        // The prompt handles back in its pre-IME key dispatch, so the key is sent there as a down
        // and up pair.
        view.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Advances the main looper by two seconds so work the dismissal posts with a delay, such
        // as showing the next prompt, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void onboardingPromptsLikeThenWhatsappOnce() throws Exception {
        WatchVsVideoActivity a = open(110);
        MaterialTapTargetPrompt.PromptView like = prompt(a);
        assertEquals(a.likeButton, like.getPromptOptions().getTargetView());
        View screen = a.getWindow().getDecorView();
        // The prompt must cover the whole window, not only the target button.
        assertEquals(screen.getWidth() + "x" + screen.getHeight(), like.getWidth() + "x" + like.getHeight());
        pressBack(like);
        assertTrue(PrefsHelper.isLikeShowcaseShown(app));
        MaterialTapTargetPrompt.PromptView whatsapp = prompt(a);
        assertEquals(a.whatsappButton, whatsapp.getPromptOptions().getTargetView());
        pressBack(whatsapp);
        // The WhatsApp prompt flag is read straight from its preference key.
        assertTrue(new AppPreferences(app).prefs.getBoolean("whatsappshowcase", false));
        // With both flags set, a new screen shows no prompt at all.
        assertNull(prompt(open(110)));
    }
}
