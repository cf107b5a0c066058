package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

/**
 * Same action as ModulePageReloadCallback: onReload loads the held page again.
 */
public final class ModulePageRetryCallback implements ReloadCallback {
	private ModulePageView view;

	public ModulePageRetryCallback(final ModulePageView modulePageView) {
		view = modulePageView;
	}

	@Override
	public final void onReload() {
		ModulePageView.reload(view);
	}
}
