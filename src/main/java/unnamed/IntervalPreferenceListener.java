package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2830256.CheckNewService;
import cn.zhui.client2830256.LocalSettingsActivity;
import cn.zhui.client2830256.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity=activity;
		this.preference=preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		String result = (String) newValue;
		// find the index of the chosen value to show its label
		int i;
		// Stops at the first match among the values. For example, a match at index 1 picks
		// intervalLabels[1] as the summary.
		for(i=0;i<this.activity.intervalValues.length&&!this.activity.intervalValues[i].equals(result);i++) {
		}
		this.preference.setSummary(this.activity.intervalLabels[i]);
		// The new value is committed before the service restart below.
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2830256_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", result);
		editor.commit();
		// Only http hosting mode uses CheckNewService. Other modes just save the value.
		if(this.activity.getString(R.string.hosting_mode).equals("http")) {
			// restart the polling service so the new interval takes effect
			this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			this.activity.startService(new Intent(this.activity, CheckNewService.class));
		}
		return true;
	}
}
