/*
 * Saves a query, a filter value and a position into the calling activity's private preferences,
 * each under its own key and committed synchronously.
 */
package app.data;

import android.app.Activity;
import android.content.SharedPreferences;

public class ActivityPrefs {

	public SharedPreferences prefs;

	public ActivityPrefs(Activity ctx) {
		prefs = ctx.getPreferences(Activity.MODE_PRIVATE);
	}

	
	public void saveQuery(String query){
		prefs.edit().putString("qte", query).commit();
	}
	public void saveFilterValue(String query){
		prefs.edit().putString("qtefv", query).commit();
	}
	public void savePosition(int position){
		prefs.edit().putInt("Pos", position).commit();
	}
	

}
