/*
 * When the search field loses focus, it collapses the action-bar search item and clears the query
 * without submitting it, so the toolbar returns to its normal state. Gaining focus does nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;

public class SearchFocusChangeListener implements View.OnFocusChangeListener {

	public final MenuItem menuItem;
	public final SearchView searchView;

	public SearchFocusChangeListener(MainNewVsActivity activity, MenuItem mi, SearchView sv) {
		menuItem=mi;
		searchView=sv;
	}
	@SuppressLint("NewApi")
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			menuItem.collapseActionView();
			searchView.setQuery("", false);
		}
	}
}
