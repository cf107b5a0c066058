/*
 * Saves the vibrate checkbox when it changes. The summary becomes the on or off text, and the
 * Boolean is stored under "vibrate" in the app's private preferences.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2830256.LocalSettingsActivity;
import cn.zhui.client2830256.R;

public final class VibratePreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity parent,
			CheckBoxPreference preference) {
		this.activity = parent;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceChange(Preference preference,
			Object newValue) {
		this.preference.setSummary(((Boolean) newValue) ? this.activity
				.getString(R.string.msg_on) : this.activity
				.getString(R.string.msg_off));
		this.activity
				.getSharedPreferences("cn.zhui.client2830256_preferences", Context.MODE_PRIVATE)
				.edit().putBoolean("vibrate", (Boolean) newValue).commit();
		// Returning true lets the checkbox keep its new checked state too.
		return true;
	}
}
