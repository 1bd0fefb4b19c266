/*
 * Drives the main tabbed screen, the trending-tags screen and the video list activity under
 * Robolectric. StandInServers is started once for the class and stopped after it, so every list
 * here loads from the same data. videoList() builds a CategoryVsVideoActivity from an intent and
 * returns only after its loading view is gone, so tests can read videoList straight away, while
 * listIntent() builds the extras that activity reads. The tests check tab and drawer navigation,
 * the exit dialog, the first-start permission and alarm, search, paging and what a row tap starts.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ui.rowTexts;
import static server.Ui.waitFor;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.StandInServers;

/**
 * Conscrypt is turned off, so network calls in these tests use the JVM's own TLS provider.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once before any test; all tests in the class share the started servers.
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    private CategoryVsVideoActivity videoList(Intent intent) throws Exception {
        CategoryVsVideoActivity list = Robolectric.buildActivity(CategoryVsVideoActivity.class, intent).setup().get();
        // Blocks until the first page has arrived and the loading view is hidden, so callers see a
        // filled videoList.
        waitFor(() -> list.loadingView.getVisibility() == View.GONE);
        return list;
    }

    private Intent listIntent(String type, int id, String search) {
        // Only the extras are set; type "4" with a search term is what the toolbar search sends,
        // as the search test shows.
        return new Intent(app, CategoryVsVideoActivity.class).putExtra("CategoryType", type)
                .putExtra("CategoryID", id).putExtra("CategoryName", "List").putExtra("SearchTag", search);
    }

    @Test
    public void mainScreenHasFourTabsDrawerItemsAndTheExitDialog() {
        MainNewVsActivity main = Robolectric.buildActivity(MainNewVsActivity.class).setup().get();
        TabLayout tabs = main.tabLayout;
        String[] titles = {"Video", "Video Category", "Status", "Status Category"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // Selecting tab 2 must move the pager to page 2 and retitle the toolbar with that tab's
        // text.
        tabs.getTabAt(2).select();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals("Status", main.toolbar.getTitle().toString());

        NavigationView drawerMenu = main.findViewById(R.id.navigationView);
        // Drawer items act through the menu: it_jokes switches the pager to the last page, while
        // it_tags starts TrendingtagsVsActivity instead.
        drawerMenu.getMenu().performIdentifierAction(R.id.it_jokes, 0);
        assertEquals(3, main.viewPager.getCurrentItem());
        drawerMenu.getMenu().performIdentifierAction(R.id.it_tags, 0);
        assertEquals(TrendingtagsVsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back with the drawer open acts on the drawer only; with it closed, back opens the exit dialog.
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Passing false skips the slide, so the drawer is open at once and the next back press
        // meets it open.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // No dialog appeared, so that back press went to the drawer alone.
        assertNull(ShadowDialog.getLatestDialog());
        drawer.closeDrawer(GravityCompat.START, false); // the closing slide never ends without drawing
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rate Us", ((Button) dialog.findViewById(R.id.btn_rate)).getText().toString());
        // Rate starts an activity whose data is the store page for the app's own package name.
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        // Each back press shows a new exit dialog; its exit button finishes the main activity.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstStartAsksForStorageAndSchedulesTheDailyAlarmOnce() {
        MainNewVsActivity main = Robolectric.buildActivity(MainNewVsActivity.class).setup().get();
        // The first start asks for a permission with request code 200.
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm removes the alarm it returns, so the later null check sees only
        // alarms set after this point.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first trigger lies more than four minutes ahead of now, and the alarm repeats once a
        // day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 4 * 60_000);

        // A second start of the main screen schedules nothing new, so the alarm is set only once.
        Robolectric.buildActivity(MainNewVsActivity.class).setup();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void toolbarSearchOpensTheMatchingVideos() throws Exception {
        MainNewVsActivity main = Robolectric.buildActivity(MainNewVsActivity.class).setup().get();
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.search).getActionView();
        // Passing true submits the query, which starts the list screen with type "4".
        search.setQuery("love", true);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("4", opened.getStringExtra("CategoryType"));

        CategoryVsVideoActivity results = videoList(opened);
        assertEquals(6, results.videoList.size());
        List<String> shown = rowTexts(results.findViewById(R.id.category_recyclerView), R.id.txt_title);
        // Checks the rendered rows, not just the loaded data: the first two results must each have
        // a row.
        assertTrue(shown.contains(results.videoList.get(0).title) && shown.contains(results.videoList.get(1).title));
        assertEquals(View.GONE, results.emptyLayout.getVisibility());

        // Nothing found (status 0): both indicators hidden, no rows, no empty view.
        CategoryVsVideoActivity none = videoList(listIntent("4", 0, "no such video"));
        assertEquals(0, none.videoList.size());
        assertEquals(View.GONE, none.pagingLoadingView.getVisibility());
        assertEquals(View.GONE, none.emptyLayout.getVisibility());
    }

    @Test
    public void trendingTagsListTheServersTagsAndOpenTheTagsVideos() throws Exception {
        TrendingtagsVsActivity screen = Robolectric.buildActivity(TrendingtagsVsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.tagsRecycler);
        // The tags load asynchronously; the screen is ready once items holds all six.
        waitFor(() -> screen.items.size() == 6);
        assertEquals("friendship", rowTexts(list, R.id.category_title).get(0));

        // The tests set this static to 1 before a tap that opens an item; with it at 1, the tap
        // starts the next screen at once, as the assertions below require.
        MainNewVsActivity.itemOpenCount = 1;
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("3", opened.getStringExtra("CategoryType"));
        // The first tag goes out as type "3" with CategoryID 3, and that list loads nine videos.
        assertEquals(3, opened.getIntExtra("CategoryID", 0));
        assertEquals(9, videoList(opened).videoList.size());
    }

    @Test
    public void categoryListShowsItsVideosAndOpensOne() throws Exception {
        CategoryVsVideoActivity screen = videoList(listIntent("1", 11, null));
        assertEquals(6, screen.videoList.size());
        RecyclerView list = screen.findViewById(R.id.category_recyclerView);
        assertTrue(rowTexts(list, R.id.txt_title).size() >= 2);
        list.scrollToPosition(6); // past the ad slot at 4: the fifth video still shows
        // Rows for far positions are bound only after a layout pass, so the check waits for the
        // fifth title (index 4) to appear.
        waitFor(() -> rowTexts(list, R.id.txt_title).contains(screen.videoList.get(4).title));
        list.scrollToPosition(0);
        // Back at the top, idling lets the list lay out again so child 0 is the first video's row.
        shadowOf(Looper.getMainLooper()).idle();

        MainNewVsActivity.itemOpenCount = 1;
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // A tap on a video row opens WatchVsVideoActivity with that video's id and path as extras.
        assertEquals(WatchVsVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(screen.videoList.get(0).videoId, opened.getIntExtra("videoid", -1));
        assertEquals(screen.videoList.get(0).videoPath, opened.getStringExtra("Videopath"));
    }

    @Test
    public void scrollingTheListLoadsTheNextPage() throws Exception {
        CategoryVsVideoActivity screen = videoList(listIntent("4", 0, "status"));
        RecyclerView list = screen.findViewById(R.id.category_recyclerView);
        // The "status" search fills the first page with ten videos.
        assertEquals(10, screen.videoList.size());
        // Offline, the page is not counted as asked for: back online, the next scroll asks for it.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // Clearing both network types makes the device look offline to ConnectivityManager.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Position 9 is the last loaded row, so this scroll is what asks for the next page.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.pageNumber);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Scrolling away and back gives the list a fresh scroll to the end, so the paging check
        // runs again now that the network is back.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(9);
        // The second page adds ten more videos, 10 + 10 = 20, and pageNumber moves to 1.
        waitFor(() -> screen.videoList.size() == 20);
        assertEquals(1, screen.pageNumber);
    }
}
