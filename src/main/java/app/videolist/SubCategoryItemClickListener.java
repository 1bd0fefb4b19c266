/*
 * Opens SwipeCardsVsActivity in "isCategory" mode for the tapped grid item, passing its category
 * and name. Every fourth open goes through an ad, using a counter shared with
 * CategoryListFragment.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.listeners.GridItem;

import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;
import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;
import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

public class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final ItemGridFragment fragment;

    public SubCategoryItemClickListener(ItemGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.items, the same list the grid adapter was built over.
        GridItem gridItem = this.fragment.items.get(position);
        Intent intent = new Intent(this.fragment.getContext(), SwipeCardsVsActivity.class);
        intent.putExtra("category", gridItem.category);
        intent.putExtra("categoryname", gridItem.categoryName);
        intent.putExtra("mode", "isCategory");
        // every fourth click opens the screen through an ad
        if (MainNewVsActivity.itemOpenCount % 4 == 0) {
            // The static counter is shared with the category and tag listeners. Values 0, 4, 8 and
            // so on take this branch, and the counter is advanced on both paths.
            MainNewVsActivity.itemOpenCount = MainNewVsActivity.itemOpenCount + 1;
            SplashLaunchActivity.openWithAd(fragment.getActivity(), intent);

        } else {
            MainNewVsActivity.itemOpenCount = MainNewVsActivity.itemOpenCount + 1;
            fragment.startActivity(intent);
        }
    }
}
