/*
 * Robolectric tests that host VideoListFragment and CategoryListFragment in a bare
 * AppCompatActivity, let them load from the servers StandInServers runs for the class, and check
 * rows, paging, refresh, failure views and the intents rows start. waitFor polls because loads
 * finish asynchronously. Tests that stop the servers restart them in finally, so later tests still
 * find them.
 */
package app.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ui.rowTexts;
import static server.Ui.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrinex.vid.hot.status.formoj2021.CategoryVsVideoActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import app.data.AppPreferences;

import server.StandInServers;

/** The Video and Video Category tabs, each hosted in an activity, against the stand-in API. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoTabsTest {
    /**
     * Every show call replaces this, so opened and the started-activity checks always refer to the
     * activity of the most recently shown fragment.
     */
    private AppCompatActivity host;

    @BeforeClass
    public static void startServers() throws Exception {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    private <F extends Fragment> F show(F fragment) {
        // setup() drives the activity to resumed, and commitNow adds the fragment synchronously,
        // so its view exists when show returns.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private Intent opened(View row) {
        // itemOpenCount is static and shared across tests; pinning it before each click keeps the
        // result independent of earlier clicks.
        MainNewVsActivity.itemOpenCount = 1;
        row.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void videoTabShowsFiltersVideosAndTagsAndOpensAVideo() throws InterruptedException {
        VideoListFragment tab = show(new VideoListFragment());
        // Both the first page of ten videos and the four filters must arrive before the spinner
        // and the rows are checked.
        waitFor(() -> tab.videos.size() == 10 && tab.categories3.size() == 4);
        assertEquals(Arrays.asList("Latest", "Popular", "Most Liked", "Most Downloaded"), tab.categorySpinner.getItems());
        RecyclerView tags = host.findViewById(R.id.labelRecycler);
        assertEquals(Arrays.asList("love", "sad", "friendship", "motivation"), rowTexts(tags, R.id.category_title));
        assertNotNull(tags.getChildAt(0).getBackground());

        // Picking "Popular" reloads the list, most viewed first.
        tab.categorySpinner.getListView().performItemClick(null, 0, 0);
        // videoId 108 on top shows that the Popular order has been applied, not just a second load
        // of Latest.
        waitFor(() -> tab.videos.size() == 10 && tab.videos.get(0).videoId == 108);
        List<String> titles = rowTexts(tab.videoRecycler, R.id.txt_title);
        assertTrue(titles.size() >= 2);
        assertEquals(tab.videos.get(1).title, titles.get(1));
        // The views text is the count followed by " views • ", trailing space included.
        assertEquals("596 views \u2022 ", rowTexts(tab.videoRecycler, R.id.txt_views).get(0));

        Intent video = opened(tab.videoRecycler.getChildAt(0));
        assertEquals(WatchVsVideoActivity.class.getName(), video.getComponent().getClassName());
        // The row hands its id, view count and title to the watch screen as int and String extras.
        assertEquals(108, video.getIntExtra("videoid", 0));
        assertEquals(596, video.getIntExtra("videoview", 0));
        assertEquals(tab.videos.get(0).title, video.getStringExtra("videotitle"));
        // Every fourth open goes through SplashLaunchActivity.openWithAd, which starts it as well.
        MainNewVsActivity.itemOpenCount = 4;
        tab.videoRecycler.getChildAt(1).performClick();
        // The counter advances from 4 to 5, and the started intent is still row 1's, so the
        // counted open still starts the watch screen for the clicked video.
        assertEquals(5, MainNewVsActivity.itemOpenCount);
        assertEquals(tab.videos.get(1).videoId, shadowOf(host).getNextStartedActivity().getIntExtra("videoid", 0));

        Intent tag = opened(tags.getChildAt(2));
        assertEquals(CategoryVsVideoActivity.class.getName(), tag.getComponent().getClassName());
        // Tags open CategoryVsVideoActivity with CategoryType "3"; the third row, friendship,
        // carries id 3.
        assertEquals("3", tag.getStringExtra("CategoryType"));
        assertEquals(3, tag.getIntExtra("CategoryID", 0));
    }

    @Test
    public void videoTabPagesRefreshesScrollsToTopAndRetries() throws Exception {
        VideoListFragment tab = show(new VideoListFragment());
        waitFor(() -> tab.videos.size() == 10);
        LinearLayoutManager rows = tab.layoutManager;
        // Scrolling to the tenth row makes the tab load the next page, giving twenty videos and a
        // zero-based pageNumber of 1.
        tab.videoRecycler.scrollToPosition(9);
        waitFor(() -> tab.videos.size() == 20);
        assertEquals(1, tab.pageNumber);

        tab.fab.performClick();
        waitFor(() -> rows.findFirstVisibleItemPosition() == 0);

        refresh(tab);
        // A refresh drops the loaded pages and reloads page 0; the wait also needs the refresh
        // indicator to turn off.
        waitFor(() -> tab.videos.size() == 10 && !tab.swipeRefresh.isRefreshing());
        assertEquals(0, tab.pageNumber);

        // A page that can't be had shows the empty view; its retry button restarts the main screen.
        StandInServers.stop();
        try {
            // With the servers down, the next page fails and the empty view shows; finally
            // restarts the servers even if the wait times out.
            tab.videoRecycler.scrollToPosition(9);
            waitFor(() -> tab.emptyView.getVisibility() == View.VISIBLE);
        } finally {
            StandInServers.start();
        }
        tab.retryButton.performClick();
        // Retry finishes the host and starts MainNewVsActivity instead of reloading inside the
        // fragment.
        assertTrue(host.isFinishing());
        assertEquals(MainNewVsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Opened with the server down, the tab has no filters yet: a pull asks for them, then the first page.
        StandInServers.stop();
        VideoListFragment offline;
        // The count is taken first so the wait only counts toasts raised by this offline fragment.
        int toasts = ShadowToast.shownToastCount();
        try {
            offline = show(new VideoListFragment());
            waitFor(() -> ShadowToast.shownToastCount() == toasts + 2); // filters and tags: "Server Not Connected"
        } finally {
            StandInServers.start();
        }
        refresh(offline);
        // The pull has to load the missing filters as well as the first page, so the spinner ends
        // with all four.
        waitFor(() -> offline.videos.size() == 10 && offline.categorySpinner.getItems().size() == 4);
    }

    /**
     * SwipeRefreshLayout has no public call that fires its listener, so the private mListener
     * field is read by reflection and onRefresh is called directly. setRefreshing(true) first puts
     * the layout in the state a real pull leaves it in, so waiting for isRefreshing() to turn
     * false is meaningful.
     */
    private static void refresh(VideoListFragment tab) throws Exception {
        tab.swipeRefresh.setRefreshing(true);
        java.lang.reflect.Field listener = tab.swipeRefresh.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(tab.swipeRefresh)).onRefresh();
    }

    @Test
    public void categoryTabShowsCategoriesAndTagsAndOpensTheirVideos() throws InterruptedException {
        CategoryListFragment tab = show(new CategoryListFragment());
        waitFor(() -> tab.categories.size() == 4 && tab.subCategories.size() == 6);
        RecyclerView grid = host.findViewById(R.id.list);
        RecyclerView tags = host.findViewById(R.id.list_sub);
        List<String> names = rowTexts(grid, R.id.cat_text_view);
        assertTrue(names.size() >= 2);
        assertEquals(Arrays.asList("Love", "Sad"), names.subList(0, 2));
        assertEquals("love", rowTexts(tags, R.id.category_title).get(0));

        Intent category = opened(grid.getChildAt(1));
        assertEquals(CategoryVsVideoActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("CategoryType"));
        // The second category opens with CategoryType "1", id 12 and its name; tags open the same
        // activity with type "3".
        assertEquals(12, category.getIntExtra("CategoryID", 0));
        assertEquals("Sad", category.getStringExtra("CategoryName"));

        Intent tag = opened(tags.getChildAt(0));
        assertEquals("3", tag.getStringExtra("CategoryType"));
        assertEquals(1, tag.getIntExtra("CategoryID", 0));
        assertEquals("love", tag.getStringExtra("CategoryName"));

        // A server that answers 404 (no body): an empty grid and a message.
        new AppPreferences(host).prefs.edit().putString("VideoeWebService", "http://statusapps.example/missing/").commit();
        try {
            CategoryListFragment missing = show(new CategoryListFragment());
            waitFor(() -> ShadowToast.showedToast("Something wrong please try again later"));
            assertTrue(missing.categories.isEmpty());
        } finally {
            // Removing the key in finally restores the default server for the tests that follow.
            new AppPreferences(host).prefs.edit().remove("VideoeWebService").commit();
        }
    }
}
