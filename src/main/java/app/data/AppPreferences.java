/*
 * Opens one named private preferences file and keeps a single editor on it; changes made through
 * that editor persist only after commit or apply.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

	public int mode = Context.MODE_PRIVATE;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;

	public AppPreferences(Context ctx) {
		prefs = ctx.getSharedPreferences("VsclubLatestVideostatusfortikApp_Pref", mode);
		editor = prefs.edit();
	}

	

	

}
