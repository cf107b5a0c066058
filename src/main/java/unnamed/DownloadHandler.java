/*
 * Applies the download thread's messages to the activity's download dialog on the given looper's
 * thread. Message -1 shows an error text, 0 sets the scale to 100, 1 sets the percentage, and 2
 * changes the message and hands the saved file to WeShopPayActivity.installApk.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.WeShopPayActivity;

public final class DownloadHandler  extends Handler {
	private WeShopPayActivity activity;
	
	public DownloadHandler(WeShopPayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		if (!Thread.currentThread().isInterrupted())
		{
			Log.i("msg what", String.valueOf(msg.what));
			switch (msg.what)
			{
			case -1:
				Bundle bundle = msg.getData();
				String errMsg = bundle.getString("error");

				WeShopPayActivity.getDownloadDialog(activity).setMessage(errMsg);
				break;
			case 0:
				WeShopPayActivity.getDownloadDialog(activity).setMax(100);
				break;
			case 1:
				// Integer percentage from the shared counters; for example, 51200 of 204800 bytes
				// gives 5120000 / 204800 = 25.
				int curprogress = activity.downloadedSize * 100 / activity.fileSize;
				WeShopPayActivity.getDownloadDialog(activity).setProgress(curprogress);
				break;
			case 2:
				WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(R.string.ws_install_umspay));
				// This is the same path that ApkDownloadThread wrote to.
				WeShopPayActivity.installApk(activity, activity.downloadDir + "/umspay.apk");
				break;
			}
		}
		super.handleMessage(msg);
	}
}
