package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2830256.CheckNewService;
import cn.zhui.client2830256.LocalSettingsActivity;
import cn.zhui.client2830256.R;
import cn.zhui.push.TuisongService;

/**
 * Turns background notification on or off. It starts or stops the service matching the hosting
 * mode, updates the summary, and stores "bgnotification".
 */
public final class BgNotificationPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BgNotificationPreferenceListener(LocalSettingsActivity parent,
			CheckBoxPreference preference2) {
		this.activity = parent;
		this.preference = preference2;
	}

	@Override
	public final boolean onPreferenceChange(Preference paramPreference,
			Object paramObject) {
		Boolean result = (Boolean) paramObject;
		SharedPreferences.Editor localEditor = this.activity
				.getSharedPreferences("cn.zhui.client2830256_preferences", 0)
				.edit();
		if (result) {
			// http mode uses CheckNewService and socket mode uses TuisongService. Any other mode
			// starts or stops no service but still updates the summary and saves the flag.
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
			localEditor.putBoolean("bgnotification", true);
			localEditor.commit();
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
			localEditor.putBoolean("bgnotification", false);
			localEditor.commit();
		}
		return true;
	}

}
