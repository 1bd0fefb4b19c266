/*
 * Hosts the main screen: a toolbar with search, a navigation drawer, and a four-page ViewPager
 * whose pages and tab titles live in the inner adapter. onCreate writes two fixed preference
 * values, fills the adapter, binds the tabs and opens the page asked for by EXTRA_TAB. Drawer
 * items either move the pager or start other screens and outside intents. Back closes the drawer
 * first and otherwise shows an exit dialog. onStart asks for storage permission on newer API
 * levels, and it schedules the notification alarm only while a flag in AppPreferences allows it.
 */
package com.lorrinex.vid.hot.status.formoj2021;

import app.listeners.StatusDbHelper;
import app.listeners.ExitDialogClickListener;
import app.listeners.MainTabSelectListener;
import app.listeners.RateNowClickListener;
import app.listeners.SearchFocusChangeListener;
import app.listeners.SearchQueryListener;

import app.videolist.CategoryListFragment;
import app.videolist.ItemGridFragment;
import app.videolist.StatusFragment;
import app.videolist.VideoListFragment;

import app.data.AlarmScheduler;
import app.data.AppPreferences;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.lorrinex.vid.hot.status.formoj2021.utilvs.AlarmReceiver;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.GravityCompat;

public class MainNewVsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Key under which onCreate stores the token string in the PREF_NAME preferences.
     */
    private static final String PREF_KEY_TOKEN = "Tocken";

    /**
     * SwipeCardsVsActivity opens a file by this same literal name, so both screens read and write
     * one preferences file.
     */
    private static final String PREF_NAME = "VsclubLatestVideostatusfortikApp_Pref";
    private static final String PREF_VIDEO_WEB_SERVICE = "VideoeWebService";
    private static final String VIDEO_WEB_SERVICE_URL = "http://statusapps.example/apps/earnwallet/";


    public String searchQuery;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Indexed by tab position, so the order must match the order onCreate adds pages: Video, Video
     * Category, Status, Status Category.
     */
    public int[] tabIcons = {
            R.drawable.videocat,
            R.drawable.ic_video,
            R.drawable.wacs,
            R.drawable.quots
    };
    /**
     * Built in onCreate, where its two lists are filled in page order.
     */
    public MainNewVsActivity.MainPagerAdapter pagerAdapter;


    /** Opens from the lists, counted across screens; each open made when it is a multiple of 4 goes through an ad. */
    public static int itemOpenCount = 0;
    /** Intent extra: the page to open on, by the index onCreate gives it (2 is Status). */
    public static final String EXTRA_TAB = "tab";

    /**
     * Created and initialize()d in onCreate, before the tab listener that receives this activity
     * is set.
     */
    public StatusDbHelper cardStore;
    public AppPreferences preferenceStore;

    /**
     * Handles only a successful result for request code 9999, read as a speech recognizer result
     * list. A cancelled 9999 result, like any other request code, falls through to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 9999 && resultCode == RESULT_OK) {
            ArrayList res = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if(res!=null&&res.size()>0) {
                // Only the first entry is used; it is placed in searchView without submitting,
                // since the second argument is false.
                String searchWrd = (String) res.get(0);
                if(!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
       // An open drawer consumes the press, so the exit dialog appears only once the drawer is
       // closed.
       if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.exit_dialog_vs);
            // Not cancelable, so Back and outside touches leave it open; it closes only through
            // what the two button listeners do.
            dialog.setCancelable(false);
            Button buttonRateApp = dialog.findViewById(R.id.btn_rate);
            Button buttonExit = dialog.findViewById(R.id.btn_exit);
            buttonExit.setText("Exit");
            buttonRateApp.setText("Rate Us");
            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.lottie);
            lottieAnimationView.setAnimation("5_stars.json");
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
            buttonRateApp.setOnClickListener(new RateNowClickListener(this, dialog));
            buttonExit.setOnClickListener(new ExitDialogClickListener(this, dialog));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // copyFrom keeps every other attribute of the dialog window, so only the width
            // changes; the result is set after show(), once the window is showing.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Maps drawer items to pages by index: it_videos to 0, it_fav to 1, it_download to 2 and
        // it_jokes to 3. it_tags starts another screen, and the last three items open outside
        // intents. The drawer is closed in every case.
        int id = item.getItemId();


       getSupportFragmentManager();

        if (id == R.id.it_videos) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.it_fav) {
          viewPager.setCurrentItem(1);
        } else if (id == R.id.it_download) {
          viewPager.setCurrentItem(2);
        } else if (id == R.id.it_tags) {
            startActivity(new Intent(this, TrendingtagsVsActivity.class));
        } else if (id == R.id.it_jokes) {
            viewPager.setCurrentItem(3);
        } else if (id == R.id.rate) {
            Uri webpage = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", webpage);
            startActivity(intent);
        } else if (id == R.id.it_more_apps) {
            // The developer page id is taken from SplashLaunchActivity.footerText.
            Uri webpage2 = Uri.parse("https://play.google.com/store/apps/developer?id=" + SplashLaunchActivity.footerText);
            startActivity(new Intent("android.intent.action.VIEW", webpage2));
        } else if (id == R.id.it_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            // Plain-text invite naming the app and linking its store page by package name; it is
            // sent as ACTION_SEND without a chooser.
            shareIntent.putExtra("android.intent.extra.TEXT", "Hi, I am invited you to try " + getResources().getString(R.string.app_name) + " App.\n No Limit to Download Videos.\n just download app from link 👉🏽 " + " https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }
        ((DrawerLayout) findViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new_vs);

        SplashLaunchActivity.showInterstitial(this);
        SplashLaunchActivity.loadBanner(this,(RelativeLayout)findViewById(R.id.adContainer),(RelativeLayout)findViewById(R.id.bannerContainer),(ImageView)findViewById(R.id.noads));


        // Both values are written again on every onCreate, each through its own editor. apply()
        // saves asynchronously, and mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(PREF_KEY_TOKEN, "YOUR_API_TOKEN");
        edit.apply();
        SharedPreferences.Editor edit2 = getSharedPreferences(PREF_NAME, 0).edit();
        edit2.putString(PREF_VIDEO_WEB_SERVICE, VIDEO_WEB_SERVICE_URL);
        edit2.apply();

        toolbar = findViewById(R.id.tool);
        setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.view_pager);
        ViewPager setupViewPager=viewPager;
        // The field is null on every new instance, so each created activity gets a fresh adapter.
        // Pages are then added in index order 0 to 3, each with a title at the same index of the
        // parallel list.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        }
        MainPagerAdapter adapter = pagerAdapter;
        VideoListFragment videosFragment = new VideoListFragment();
        adapter.fragments.add(videosFragment);
        adapter.titles.add("Video");
        MainPagerAdapter adapter2 = pagerAdapter;
        CategoryListFragment categoryListFragment = new CategoryListFragment();
        adapter2.fragments.add(categoryListFragment);
        adapter2.titles.add("Video Category");
        MainPagerAdapter adapter3 = pagerAdapter;
        StatusFragment statusFragment = new StatusFragment();
        adapter3.fragments.add(statusFragment);
        adapter3.titles.add("Status");
        MainPagerAdapter adapter4 = pagerAdapter;
        ItemGridFragment itemGridFragment = new ItemGridFragment();
        adapter4.fragments.add(itemGridFragment);
        adapter4.titles.add("Status Category");
        // The adapter is set only if the pager has none, and notifyDataSetChanged below makes it
        // pick up the four added pages.
        if (setupViewPager.getAdapter() == null) {
            setupViewPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.notifyDataSetChanged();
        // With four pages, a limit of 3 keeps every other page alive from any current page: from
        // page 0, pages 1 to 3 are all within 3.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = findViewById(R.id.tabs);
        // Builds the tabs from the adapter's titles, so it must run after the pages are added.
        // getTabAt(0) to getTabAt(3) assume exactly four tabs; with fewer, getTabAt would return
        // null.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);


        cardStore = new StatusDbHelper(this);
        cardStore.initialize();
        tabLayout.setOnTabSelectedListener(new MainTabSelectListener(this));
        // Opens on the page the caller asked for, its tab selected with it. The pages are made at
        // the first layout, and the video page sets the title "Video": that page's title goes after.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TAB, 0));
        // ViewPager clamps the requested index to its page range, so an extra of 7 opens page 3
        // and getTabAt here still finds a tab.
        viewPager.post(() -> toolbar.setTitle(tabLayout.getTabAt(viewPager.getCurrentItem()).getText()));
        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle ties the toolbar's navigation icon to the drawer and updates it as the drawer
        // opens and closes.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state.
        toggle.syncState();
        ((NavigationView) findViewById(R.id.navigationView)).setNavigationItemSelectedListener(this);

    }

    public MaterialSearchView searchView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // The search menu item must use the androidx SearchView as its action view for this cast;
        // this local view is separate from the searchView field.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        MenuItem searchitem = menu.findItem(R.id.search);
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusChangeListener(this, searchitem,searchView));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Request code sent with the storage permission request, identifying it in the permission
     * result callback.
     */
    private static final int REQUEST_PERMISSION = 200;

    @Override
    public void onStart() {
        super.onStart();
        if (isRuntimePermissionNeeded()) {
            requestStoragePermission();
            }
        preferenceStore = new AppPreferences(this);
        // A missing flag reads as true. On the first start the key is absent, so the alarm is
        // scheduled and false is then committed synchronously; on the second start the flag reads
        // false and nothing is scheduled.
        if (preferenceStore.prefs.getBoolean("IsSetNotiAlaram", true)) {
            AlarmScheduler.enableAndSchedule(this, AlarmReceiver.class);
        }
        AppPreferences appPrefs = preferenceStore;
        appPrefs.editor.putBoolean("IsSetNotiAlaram", false);
        appPrefs.editor.commit();
    }

    @TargetApi(23)
    public void requestStoragePermission() {
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_PERMISSION);
    }

    public boolean isRuntimePermissionNeeded() {
        // Greater than 22 means API 23 and up, the levels where dangerous permissions are granted
        // at run time.
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Serves pages from two parallel lists: index i in fragments is the page and index i in titles
     * is its tab text. getItem returns the same instance that was added rather than making a new
     * one, and getCount follows fragments alone.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
