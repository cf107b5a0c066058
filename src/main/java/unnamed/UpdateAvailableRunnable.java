/*
 * Shows the update check's message in an alert with the app logo; Download opens the download URL
 * through an ACTION_VIEW intent, and Cancel just closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2830256.OptionListActivity;
import cn.zhui.client2830256.R;

/** Tells of the newer version and offers its download in the browser. */
final class UpdateAvailableRunnable implements Runnable {
	private UpdateCheckTask task;
	private String message;
	private String downloadUrl;

	UpdateAvailableRunnable(UpdateCheckTask task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		// Final so the anonymous listener can use it; the activity is reached through the task,
		// its listener and its adapter.
		final OptionListActivity activity = task.listener.adapter.activity;
		new AlertDialog.Builder(activity).setIcon(R.drawable.logo).setTitle(R.string.msg_updateinfo).setMessage(message)
		        .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
				        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
			        }
		        }).setNegativeButton(android.R.string.cancel, null).show();
	}
}
