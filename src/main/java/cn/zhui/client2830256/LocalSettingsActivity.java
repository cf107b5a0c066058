/*
 * Builds the preference screen in code, with no XML. The current values are read from the
 * package's default preferences file, using the same defaults the services use: on, "30" minutes,
 * on, 8 and 22. Every preference has a key, and each one's change listener receives this activity
 * and the preference itself. hours() builds the two hour lists with 24 entries each.
 */
package cn.zhui.client2830256;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BgNotificationPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The notification settings, kept in the default preferences that CheckNewService and
 * TuisongService read. Each preference's listener stores it and sets its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {

	/**
	 * Loaded in onCreate before the interval preference uses them.
	 */
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		// The file named after the package with "_preferences" is the one
		// getDefaultSharedPreferences opens, so these are the values CheckNewService reads.
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client2830256_preferences", Context.MODE_PRIVATE);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		CheckBoxPreference bg = new CheckBoxPreference(this);
		bg.setKey("bgnotification");
		bg.setTitle(R.string.setting_bgnotification);
		bg.setChecked(prefs.getBoolean("bgnotification", true));
		bg.setSummary(bg.isChecked() ? R.string.msg_on : R.string.msg_off);
		screen.addPreference(bg);
		bg.setOnPreferenceChangeListener(new BgNotificationPreferenceListener(this, bg));

		ListPreference interval = new ListPreference(this);
		interval.setKey("interval");
		interval.setTitle(R.string.setting_interval);
		interval.setEntries(intervalLabels);
		interval.setEntryValues(intervalValues);
		interval.setValue(prefs.getString("interval", "30"));
		// getEntry is null when the stored value is not among intervalValues, which leaves no
		// summary.
		interval.setSummary(interval.getEntry());
		screen.addPreference(interval);
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.setting_vibrate);
		vibrate.setChecked(prefs.getBoolean("vibrate", true));
		vibrate.setSummary(vibrate.isChecked() ? R.string.msg_on : R.string.msg_off);
		screen.addPreference(vibrate);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference start = hours("starttime", R.string.setting_starttime, prefs.getString("starttime", "8"));
		screen.addPreference(start);
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = hours("endtime", R.string.setting_endtime, prefs.getString("endtime", "22"));
		screen.addPreference(end);
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}

	/** A choice of the hours 0 to 23, shown with the msg_hour suffix. */
	private ListPreference hours(String key, int title, String value) {
		// One entry per hour, 0 to 23. For h = 8 the value is "8" and the label is "8" followed by
		// the msg_hour text.
		String[] values = new String[24];
		String[] labels = new String[24];
		for (int h = 0; h < 24; h++) {
			values[h] = String.valueOf(h);
			labels[h] = h + getString(R.string.msg_hour);
		}
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setEntries(labels);
		preference.setEntryValues(values);
		// A stored value outside 0 to 23 selects no entry.
		preference.setValue(value);
		// Built from the raw value, which gives the same text as the matching label.
		preference.setSummary(value + getString(R.string.msg_hour));
		return preference;
	}

}
