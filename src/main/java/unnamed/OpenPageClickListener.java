package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2830256.OptionListActivity;

/** The "about" row: opens the backend's about page in the browser. */
final class OpenPageClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OpenPageClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		OptionListActivity a = adapter.activity;
		String url = ApiConstants.getServerUrl(a, "") + "/utility/About." + ApiConstants.pageExtension + "?"
		        + ApiConstants.getCommonParams(a);
		a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
