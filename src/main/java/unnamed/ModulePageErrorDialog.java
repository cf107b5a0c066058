/*
 * Posted by ModulePageQueryTask after a load throws. It builds an error dialog on the page view's
 * context showing the exception's message, with a retry button that restarts the query and a close
 * button that finishes the page.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
	final ModulePageQueryTask queryTask;
	private Exception exception;

	ModulePageErrorDialog(final ModulePageQueryTask task, final Exception e) {
		queryTask = task;
		exception = e;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView
				.getContext(queryTask.modulePageView))
				.setIcon(2130837662)
				.setTitle(R.string.errortitle)
				.setMessage(exception.getMessage())
				.setPositiveButton(R.string.retry,
						new ModulePageErrorRetryListener(this))
				.setNegativeButton(R.string.close,
						new ModulePageErrorCloseListener(this)).show();
	}
}
