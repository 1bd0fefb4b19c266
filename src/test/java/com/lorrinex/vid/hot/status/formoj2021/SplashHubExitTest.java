/*
 * Covers the app's entry path: the splash that reads its ad set-up and the store version from
 * StandInServers, the FBAdsActivity hub and its popup menu, the exit and thank-you screens, and
 * the house ads shown in their ad slots. The servers start once for the class, and single tests
 * edit their data JSON in place, always putting it back in a finally block. The splash keeps its
 * ad settings in static fields that freshAdState() empties before and after every test. launch(),
 * open(), click() and screen() turn each step into the class name or URL of the screen it started.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ui.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServers;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SplashHubExitTest {
    /**
     * The app's own package id, used to build the expected store links and to find the app's entry
     * in the server data.
     */
    private static final String PKG = "com.lorrinex.vid.hot.status.formoj2021";
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Kept from start() so tests can change the servers' data and restore it.
     */
    private static StandInServer servers;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServers() throws Exception {
        servers = StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    // The splash keeps the ad set-up in statics: each test starts, and leaves, with none.
    @Before
    @After
    public void freshAdState() {
        // Chained assignment: the network name and these ad ids are all reset to the empty string.
        SplashLaunchActivity.websplashadnetwork = SplashLaunchActivity.fbRewardedId = SplashLaunchActivity.fbInterstitialId = "";
        SplashLaunchActivity.admobInterstitialId = SplashLaunchActivity.admobAppId = "";
        SplashLaunchActivity.useAdmobRewarded = SplashLaunchActivity.useAdmobInterstitial = false;
        // Null lists mean a test that needs them must call launch() to fill them from the server.
        SplashLaunchActivity.webIcons = SplashLaunchActivity.bannerIcons = null;
        SplashLaunchActivity.webVideoUrls = SplashLaunchActivity.bannerVideoUrls = null;
        SplashLaunchActivity.adManager = null;
        SplashLaunchActivity.interstitialAd = null;
    }

    private SplashLaunchActivity launch() throws InterruptedException {
        // The launcher action and category start the splash as it would start from the home
        // screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashLaunchActivity splash = Robolectric.buildActivity(SplashLaunchActivity.class, launcher).setup().get();
        // launch() returns once the close icon is visible; the tests then read the statics the
        // splash has filled.
        waitFor(() -> splash.findViewById(R.id.ad_closeicon).getVisibility() == View.VISIBLE);
        return splash;
    }

    private <A extends Activity> A open(Class<A> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    // Clicks the view and returns what the click started.
    private Intent click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each click reads only what it
        // started, or null if it started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Explicit intents give the target class name and view intents such as store links give
        // their URL, so one string compares either kind.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void appStartRecordsTheAppEvent() {
        // Robolectric builds the application class named in the manifest, so this checks
        // MyVsApplication is the one registered.
        assertTrue(app instanceof MyVsApplication);
        // The application's start counted one APP event in the "analytics" preferences before any
        // test code ran.
        assertEquals(1, app.getSharedPreferences("analytics", Context.MODE_PRIVATE).getInt("APP", 0));
    }

    @Test
    public void offlineDialogRetriesPulsesAndCloses() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Null info for both network types makes the splash see no connection, so it opens the
        // offline dialog instead of loading.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SplashLaunchActivity splash = open(SplashLaunchActivity.class);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        ImageView close = offline.findViewById(R.id.exit_test_image);
        // Clearing first means any animation found afterwards was started by the click.
        close.clearAnimation();
        // Tapping the promo area restarts the pulse on the close image.
        offline.findViewById(R.id.promo_layout).performClick();
        assertNotNull(close.getAnimation());
        // Closing dismisses this dialog and retries; still offline, a new dialog shows.
        offline.findViewById(R.id.update_close).performClick();
        assertFalse(offline.isShowing());
        Dialog retried = ShadowDialog.getLatestDialog();
        assertTrue(retried != offline && retried.isShowing());
        // On the retried dialog, the update button finishes the splash.
        retried.findViewById(R.id.update).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerStoreVersionPromptsAnUpdateThatOpensTheStorePage() throws Exception {
        // The app is 1.0; a version name may have two dots.
        Dialog update = null;
        // Each version is set on the app's playStore entry before a fresh launch, and both must be
        // judged newer than 1.0.
        for (String version : new String[]{"1.0.1", "2.0"}) {
            servers.data.getAsJsonObject("playStore").getAsJsonObject(PKG).addProperty("currentVersion", version);
            try {
                launch();
            } finally {
                // Restored even if launch() throws, so later tests see the app's own version and
                // get no prompt.
                servers.data.getAsJsonObject("playStore").getAsJsonObject(PKG).addProperty("currentVersion", "1.0");
            }
            update = ShadowDialog.getLatestDialog();
            // The title begins with the server's version, for example "Update 2.0 is available".
            assertTrue(((TextView) update.findViewById(R.id.updateTitle)).getText().toString().startsWith("Update " + version + " is available"));
        }
        // The last dialog's update button opens the store page and dismisses the dialog.
        assertEquals(STORE + PKG, click(update.findViewById(R.id.updateNowBtn)).getDataString());
        assertFalse(update.isShowing());
    }

    @Test
    public void adServerListsThenContinueAndLogoOpenTheHub() throws Exception {
        SplashLaunchActivity splash = launch();
        // The loading indicator is hidden once the server data is in.
        assertEquals(View.GONE, splash.findViewById(R.id.loading_indicator).getVisibility());
        assertEquals("web", SplashLaunchActivity.websplashadnetwork);
        // The third id is web4: of the server's rows, the third does not reach the list.
        assertEquals(Arrays.asList("com.example.web1", "com.example.web2", "com.example.web4"), SplashLaunchActivity.webVideoUrls.subList(0, 3));
        // bannerIcons keeps the server's file names, for example "banner4.png" at index 2.
        assertEquals("banner4.png", SplashLaunchActivity.bannerIcons.get(2));
        assertNull(ShadowDialog.getLatestDialog()); // the store has the app's own version: no prompt
        // Both the logo and the continue image open the hub.
        assertEquals(FBAdsActivity.class.getName(), screen(click(splash.findViewById(R.id.imageView))));
        assertEquals(FBAdsActivity.class.getName(), screen(click(splash.findViewById(R.id.test_image))));
    }

    @Test
    public void hubButtonsHeaderGifsAndBack() {
        FBAdsActivity hub = open(FBAdsActivity.class);
        assertEquals(MainNewVsActivity.class.getName(), screen(click(hub.findViewById(R.id.category_button))));
        assertEquals(TrendingtagsVsActivity.class.getName(), screen(click(hub.findViewById(R.id.search_button))));
        // The myStatus button also opens MainNewVsActivity, but its intent carries the tab to
        // show.
        Intent myStatus = click(hub.findViewById(R.id.myStatus_button));
        assertEquals(MainNewVsActivity.class.getName(), screen(myStatus));
        // Building the main screen from that intent lands on tab 2, and after the first layout the
        // toolbar reads "Status".
        MainNewVsActivity main = Robolectric.buildActivity(MainNewVsActivity.class, myStatus).setup().get();
        assertEquals(2, main.viewPager.getCurrentItem()); // the Status tab
        assertEquals(2, main.tabLayout.getSelectedTabPosition());
        shadowOf(Looper.getMainLooper()).idle(); // the pages' first layout
        assertEquals("Status", main.toolbar.getTitle().toString());
        // Drops intents still queued, so the gif clicks below read their own.
        shadowOf(app).clearNextStartedActivities();
        // Both header gifs open SplashLaunchActivity.promoUrl.
        assertEquals(SplashLaunchActivity.promoUrl, screen(click(hub.findViewById(R.id.gif_image))));
        assertEquals(SplashLaunchActivity.promoUrl, screen(click(hub.findViewById(R.id.gif_image1))));
        // The hub colours the status bar with colorPrimaryDark.
        assertEquals(hub.getResources().getColor(R.color.colorPrimaryDark), hub.getWindow().getStatusBarColor());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.exit_block).getVisibility());
        assertEquals(AppExitActivity.class.getName(), screen(click(hub.findViewById(R.id.exit_btn))));
        // Back on the hub starts the exit screen, the same as the exit button.
        hub.onBackPressed();
        assertEquals(AppExitActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void hubPopupSharesRatesThenThanksAndOpensPages() {
        FBAdsActivity hub = open(FBAdsActivity.class);
        int[] items = {R.id.popup_item_1, R.id.popup_item_2, R.id.popup_item_3, R.id.popup_item_4};
        Intent[] started = new Intent[4];
        for (int i = 0; i < 4; i++) {
            // The anchor opens the popup anew on each pass, because each item tap dismisses it.
            hub.findViewById(R.id.anchor_image).performClick();
            assertTrue(hub.popupWindow.isShowing());
            started[i] = click(hub.popupWindow.getContentView().findViewById(items[i]));
            assertFalse(hub.popupWindow.isShowing());
        }
        // The first item shares text that ends with the app's store link.
        assertTrue(started[0].getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + PKG));
        assertEquals(STORE + PKG, screen(started[1])); // rate: the store page on top of the thank-you screen
        // Rating queues two intents: the store page first, then AppThankYouActivity, read here in
        // that order.
        assertEquals(AppThankYouActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        // The third and fourth items open the terms URL and the developer's store page.
        assertEquals(SplashLaunchActivity.termsUrl, screen(started[2]));
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Apps", screen(started[3]));
    }

    @Test
    public void exitAndThankYouScreensReenterTheAppOpenPromosAndClose() {
        AppExitActivity exit = open(AppExitActivity.class);
        // btn_magoj re-enters the app at the main screen.
        assertEquals(MainNewVsActivity.class.getName(), screen(click(exit.findViewById(R.id.btn_magoj))));
        SplashLaunchActivity.websplashadnetwork = "admob"; // interstitial gate, nothing loaded: straight in
        // An InterstitialAd that was never loaded: the gate must let the tap through.
        SplashLaunchActivity.adManager = new com.google.android.gms.ads.InterstitialAd(app);
        Intent status = click(exit.findViewById(R.id.btn_status));
        assertEquals(MainNewVsActivity.class.getName(), screen(status));
        // EXTRA_TAB carries 2, the same tab the hub's status button opens.
        assertEquals(2, status.getIntExtra(MainNewVsActivity.EXTRA_TAB, 0)); // the Status tab, as from the hub
        assertEquals(SplashLaunchActivity.promoUrl, screen(click(exit.findViewById(R.id.magoj_en_gif))));
        assertEquals(SplashLaunchActivity.promoUrl, screen(click(exit.findViewById(R.id.magoj_gi_gif))));
        // Back finishes the exit screen rather than starting another one.
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
        AppThankYouActivity thanks = open(AppThankYouActivity.class);
        // The thank-you screen's open button also re-enters the main screen, and back finishes it.
        assertEquals(MainNewVsActivity.class.getName(), screen(click(thanks.findViewById(R.id.img_open_app))));
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void adSlotsShowHouseAdsFromTheAdServerThatOpenTheirStorePages() throws Exception {
        // Fills the web and banner id and icon lists from the ad server.
        launch();
        AppExitActivity exit = open(AppExitActivity.class);
        ImageView banner = exit.findViewById(R.id.noads);
        ImageView nativeSlot = exit.findViewById(R.id.rl_no_ad_native);
        assertTrue(banner.isShown() && nativeSlot.isShown());
        // The exit banner opens one of the first five web ids and the native slot one of the next
        // five: with ten ids, indexes 0 to 4 and 5 to 9.
        assertTrue(storeLinks(SplashLaunchActivity.webVideoUrls, 0).contains(screen(click(banner))));
        assertTrue(storeLinks(SplashLaunchActivity.webVideoUrls, 5).contains(screen(click(nativeSlot))));
        // fb network, no Audience Network ad: the banner-list house ads (5 to 9) fill the hub's slot
        SplashLaunchActivity.websplashadnetwork = "fb";
        // The hub's slot shows the house ad whether or not useAdmobRewarded is set.
        for (boolean admobNative : new boolean[]{false, true}) {
            SplashLaunchActivity.useAdmobRewarded = admobNative;
            FBAdsActivity hub = open(FBAdsActivity.class);
            // Idling lets the hub finish its ad attempt and fall back to the house image.
            shadowOf(Looper.getMainLooper()).idle();
            ImageView house = hub.findViewById(R.id.native_adbg);
            assertTrue(house.isShown());
            assertTrue(storeLinks(SplashLaunchActivity.bannerVideoUrls, 5).contains(screen(click(house))));
        }
        SplashLaunchActivity.websplashadnetwork = "admob"; // no AdMob banner: its holder goes
        AppExitActivity admobExit = open(AppExitActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With the "admob" network and no ad, the exit screen hides the banner holder.
        assertEquals(View.GONE, admobExit.findViewById(R.id.banner_holder).getVisibility());

        // The ad server lists three house ads (of four rows, one disabled): the slots show them.
        com.google.gson.JsonArray web = servers.data.getAsJsonObject("videoSubcategory").getAsJsonArray("web");
        // A deep copy, so the full list can be put back after the trimmed launch.
        com.google.gson.JsonArray all = web.deepCopy();
        while (web.size() > 4) web.remove(4);
        try {
            launch();
        } finally {
            // Restored even if launch() fails, so later tests get all the rows.
            servers.data.getAsJsonObject("videoSubcategory").add("web", all);
        }
        // Four rows with one disabled give three icons.
        assertEquals(3, SplashLaunchActivity.webIcons.size());
        ImageView fewer = open(AppExitActivity.class).findViewById(R.id.rl_no_ad_native);
        assertTrue(fewer.isShown());
        // With three ids there are no indexes 5 to 9, so the native slot falls back to the first
        // ids.
        assertTrue(storeLinks(SplashLaunchActivity.webVideoUrls, 0).contains(screen(click(fewer))));
    }

    private static java.util.List<String> storeLinks(java.util.List<String> ids, int from) {
        java.util.List<String> links = new java.util.ArrayList<>();
        // Takes up to five ids starting at from: 10 ids and from 5 give indexes 5 to 9, while 3
        // ids and from 0 give 0 to 2. Math.min keeps subList inside the list when fewer remain.
        for (String id : ids.subList(from, Math.min(from + 5, ids.size()))) links.add(STORE + id);
        return links;
    }
}
