/*
 * Saves the chosen end hour when its list preference changes. The summary shows the value plus the
 * hour suffix, and the value is stored as a string under "endtime" in the app's private
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2830256.LocalSettingsActivity;
import cn.zhui.client2830256.R;

public final class EndTimePreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public EndTimePreferenceListener(LocalSettingsActivity parent,
			ListPreference preference) {
		this.activity=parent;
		this.preference=preference;
	}

	@Override
	public boolean onPreferenceChange(Preference preference,
			Object newValue) {
    	String result = (String)newValue;
    	// For example, a chosen value of "22" shows as "22" followed by the msg_hour text.
    	this.preference.setSummary(result+this.activity.getString(R.string.msg_hour));
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2830256_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("endtime", result);
        editor.commit();
		return true;
	}

}
