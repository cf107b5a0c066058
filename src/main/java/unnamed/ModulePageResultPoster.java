/*
 * Posted to the view's handler when a module page fetch returns an unsuccessful result, so
 * renderResult draws it with the view's context on the handler's thread.
 */
package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
	private ModulePageQueryTask parent;
	private ActionResult result;

	ModulePageResultPoster(final ModulePageQueryTask task,
			final ActionResult pageResult) {
		parent = task;
		result = pageResult;
	}

	@Override
	public final void run() {
		parent.modulePageView.renderResult(ModulePageView
				.getContext(parent.modulePageView), result);
	}
}
