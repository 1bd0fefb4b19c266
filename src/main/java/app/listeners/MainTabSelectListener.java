/*
 * Keeps MainNewVsActivity's view pager and toolbar title in step with the tab layout. Selecting a
 * tab scrolls the pager to the same position with animation and sets a title for positions 0 to 3.
 * Unselect and reselect events do nothing.
 */
package app.listeners;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;

import utils.AppUtils;

public class MainTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MainNewVsActivity activity;

    public MainTabSelectListener(MainNewVsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition(), true);
        // Only positions 0 to 3 set a title, and any other position leaves the previous one in
        // place; for example tab 2 gives the title Status.
        if (tab.getPosition() == 0) {
            this.activity.toolbar.setTitle("Video");
        }
        if (tab.getPosition() == 1) {
            this.activity.toolbar.setTitle("Video Category");
        }
        if (tab.getPosition() == 2) {
            this.activity.toolbar.setTitle("Status");
        }
        if (tab.getPosition() == 3) {
            this.activity.toolbar.setTitle("Status Category");
        }
        Log.d("pageid", AppUtils.newBuilder("pageid=").append(tab.getPosition()).toString());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
