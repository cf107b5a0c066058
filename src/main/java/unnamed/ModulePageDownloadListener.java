package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.ModulePageView;

/**
 * Intercepts WebView downloads by asking the user in a yes/no dialog on the application's current
 * activity. The yes listener receives the download URL; the no listener receives only this
 * listener.
 */
public final class ModulePageDownloadListener implements DownloadListener {
	public ModulePageDownloadListener(
			final ModulePageView modulePageView) {
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype,
			final long contentLength) {
		// MyApplication.currentActivity is the dialog's context, so it must be a live activity
		// when a download starts.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(2130837662)
				.setTitle(R.string.errortitle)
				.setMessage(R.string.downloadmessage)
				.setPositiveButton(R.string.yes,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.no, new DownloadCancelListener(this))
				.show();
	}
}
