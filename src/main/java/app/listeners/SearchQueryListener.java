package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.lorrinex.vid.hot.status.formoj2021.MainNewVsActivity;

import java.util.Locale;

public class SearchQueryListener implements SearchView.b_2 {

	public final MainNewVsActivity activity;

	public SearchQueryListener(MainNewVsActivity activity) {
		this.activity = activity;
	}

	public boolean a(String newText) {
		// The lowercased text is not stored. a returns false for any text, and a null text throws.
		newText.toString().toLowerCase(Locale.getDefault());
		return false;
	}
}
