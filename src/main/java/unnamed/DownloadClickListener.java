/*
 * Handles the button that starts the package download. It builds a horizontal progress dialog that
 * cannot be cancelled, stores it on the activity and shows it. It then starts ApkDownloadThread
 * with this listener as owner and closes the prompting dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
	/**
	 * ApkDownloadThread reads the download directory and the byte counters through this field.
	 */
	final WeShopPayActivity activity;
	
	public DownloadClickListener(WeShopPayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The dialog must be stored before the thread starts, because DownloadHandler and the
		// thread's failure path both fetch it through getDownloadDialog.
		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
		WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getDownloadDialog(activity).setTitle(activity.getResources().getString(R.string.ws_alert));
		WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(
				R.string.ws_download_umpay));
		WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);
		// Neither the back key nor an outside touch can close it, so only code dismisses it.
		WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
		WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
		WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.getDownloadDialog(activity).show();

		new ApkDownloadThread(this).start();
		dialog.dismiss();
	}
}
