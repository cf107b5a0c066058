/*
 * Turns background notifications on or off when its checkbox changes. The hosting_mode string
 * resource picks which service is started or stopped, the checkbox summary is set to the on or off
 * text, and the choice is saved under "bgnotification" in the app's private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2830256.CheckNewService;
import cn.zhui.client2830256.LocalSettingsActivity;
import cn.zhui.client2830256.R;
import cn.zhui.push.TuisongService;

public final class BgNotificationPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BgNotificationPreferenceListener(LocalSettingsActivity activity,
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		Boolean result = (Boolean) newValue;
		SharedPreferences.Editor editor = this.activity
				.getSharedPreferences("cn.zhui.client2830256_preferences", Context.MODE_PRIVATE)
				.edit();
		// newValue is cast to Boolean, so this listener only fits a checkbox preference. A mode
		// other than "http" or "socket" touches no service but still updates the summary and the
		// saved flag.
		if (result) {
			if (this.activity.getString(R.string.hosting_mode).equals("http")) {
				this.activity.startService(new Intent(
						this.activity,
						CheckNewService.class));
			}
			if (this.activity.getString(R.string.hosting_mode).equals("socket")) {
				this.activity.startService(new Intent(
						this.activity,
						TuisongService.class));
			}
			this.preference.setSummary(this.activity
					.getString(R.string.msg_on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (this.activity.getString(R.string.hosting_mode).equals("http")) {
				this.activity.stopService(new Intent(
						this.activity,
						CheckNewService.class));
			}
			if (this.activity.getString(R.string.hosting_mode).equals("socket")) {
				this.activity.stopService(new Intent(
						this.activity,
						TuisongService.class));
			}
			this.preference.setSummary(this.activity
					.getString(R.string.msg_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the preference keep the new checked state as well.
		return true;
	}

}
