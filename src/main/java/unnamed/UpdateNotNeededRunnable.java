package unnamed;

import android.widget.Toast;

/** Shows the update check's answer when there is nothing newer. */
final class UpdateNotNeededRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse value;

	UpdateNotNeededRunnable(UpdateCheckTask task, UpdateResponse value) {
		this.task = task;
		this.value = value;
	}

	public final void run() {
		Toast.makeText(task.listener.adapter.activity, value.status.message, Toast.LENGTH_LONG).show();
	}
}
