package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The web-site row: opens the backend's site in the browser. */
final class OptionLinkClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OptionLinkClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConstants.getServerUrl(adapter.activity, "/"))));
	}
}
