/*
 * Opens the download URL with an ACTION_VIEW intent when the prompt is confirmed, from a context
 * fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2830256.MyApplication;

/** Hands the download's URL to the system. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {

	private final Context context;
	private final String url;

	DownloadConfirmListener(DownloadStartListener listener, String url) {
		this.context = listener.activity;
		this.url = url;
	}

	DownloadConfirmListener(ModulePageDownloadListener listener, String url) {
		// This variant uses the app's current activity as read at construction, not the
		// listener's, so that activity must be non-null then.
		this.context = MyApplication.currentActivity;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
