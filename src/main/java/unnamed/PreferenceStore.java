/*
 * Wraps SharedPreferences so that a missing string reads as empty and a missing flag as false, and
 * each put commits synchronously.
 */
package unnamed;

import android.content.SharedPreferences;

/** A SharedPreferences file read with empty defaults and written at once. */
public class PreferenceStore {

	private final SharedPreferences prefs;

	public PreferenceStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit blocks until the value is written, and each call opens its own editor.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

}
