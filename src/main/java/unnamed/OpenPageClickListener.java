/*
 * Click listener that opens the server's about page with ACTION_VIEW.
 */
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
		OptionListActivity activity = adapter.activity;
		// The URL is the server URL, then "/utility/About.", the page extension, "?" and the
		// common parameters; the "?" is added here.
		String url = ApiConstants.getServerUrl(activity, "") + "/utility/About." + ApiConstants.pageExtension + "?"
		        + ApiConstants.getCommonParams(activity);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
