/*
 * Close button of the module page error dialog: it reaches the page view through the dialog's
 * query task and finishes that view's context, leaving the page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.ModulePageView;

final class ModulePageErrorCloseListener implements DialogInterface.OnClickListener {
	private ModulePageErrorDialog parent;

	ModulePageErrorCloseListener(final ModulePageErrorDialog dialog) {
		parent = dialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		ModulePageView.getContext(
				parent.queryTask.modulePageView).finish();
	}
}
