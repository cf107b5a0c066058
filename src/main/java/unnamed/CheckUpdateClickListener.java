package unnamed;

import android.view.View;

/** The update row: asks the server for a newer version on a worker thread (UpdateCheckTask). */
final class CheckUpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	CheckUpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
