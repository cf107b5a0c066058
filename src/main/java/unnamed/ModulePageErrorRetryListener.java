/*
 * Retry button of the module page error dialog: it shows the loading dialog again and runs the
 * view's query task on a new thread, so the fetch does not run on the dialog's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	private ModulePageErrorDialog parent;

	ModulePageErrorRetryListener(final ModulePageErrorDialog dialog) {
		parent = dialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		ModulePageView.getLoadingDialog(parent.queryTask.modulePageView)
				.show();
		new Thread(ModulePageView
				.getQueryTask(parent.queryTask.modulePageView)).start();
	}
}
