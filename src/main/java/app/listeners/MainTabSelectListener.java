package app.listeners;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;

import utils.AppUtils;

/**
 * Only b reacts to tab events; a and c do nothing.
 */
public class MainTabSelectListener implements TabLayout.c_2 {
    public final MainNewVsActivity activity;

    public MainTabSelectListener(MainNewVsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
        this.activity.viewPager.a(tab.d, true);
        // Positions 0 to 3 each set a toolbar title. Any other position keeps the previous title
        // but still moves the pager and is logged.
        if (tab.d == 0) {
            this.activity.toolbar.setTitle("Video");
        }
        if (tab.d == 1) {
            this.activity.toolbar.setTitle("Video Category");
        }
        if (tab.d == 2) {
            this.activity.toolbar.setTitle("Status");
        }
        if (tab.d == 3) {
            this.activity.toolbar.setTitle("Status Category");
        }
        Log.d("pageid", AppUtils.newBuilder("pageid=").append(tab.d).toString());
    }

    @Override
    public void c(TabLayout.Tab tab) {
    }
}
