/*
 * Opens the option list activity from the adapter's activity, passing the isExtends flag and the
 * current hide-account setting. The activity is started without waiting for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.OptionListActivity;
import cn.zhui.client2830256.main;

final class OptionClickListener implements View.OnClickListener {

	private ItemAdapter adapter;

	OptionClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main
		        .data(adapter.activity).hideAccount);
		adapter.activity.startActivity(intent);
	}

}
