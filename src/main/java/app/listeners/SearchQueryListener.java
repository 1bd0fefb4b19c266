/*
 * Connects the main screen's search view to the category video screen. Submitting text starts
 * CategoryVsVideoActivity with CategoryType 4 and the raw query as SearchTag. Changes to the text
 * while typing start no search.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.lorrinex.vid.hot.status.formoj2021.CategoryVsVideoActivity;
import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;

import java.util.Locale;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

	public final MainNewVsActivity activity;

	public SearchQueryListener(MainNewVsActivity activity) {
		this.activity = activity;
	}

	/** Opens the search results for the submitted text: CategoryVsVideoActivity's search list. */
	@Override
	public boolean onQueryTextSubmit(String query) {
		Intent intent = new Intent(activity, CategoryVsVideoActivity.class);
		intent.putExtra("CategoryType", "4");
		intent.putExtra("SearchTag", query);
		activity.startActivity(intent);
		// Returning false lets the SearchView also apply its default submit handling after the new
		// screen is started.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		newText.toString().toLowerCase(Locale.getDefault());
		// Returning false leaves each text change to the SearchView's default handling.
		return false;
	}
}
