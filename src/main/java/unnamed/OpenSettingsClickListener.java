/*
 * Click handler for the settings option row that starts LocalSettingsActivity from the option list
 * activity the adapter holds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;
	OpenSettingsClickListener(OptionListAdapter adapter) {
		this.adapter=adapter;
	}
	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
		this.adapter.activity.startActivity(localIntent);
	}
}
