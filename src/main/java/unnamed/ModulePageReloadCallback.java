package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

/**
 * Reload callback that loads the module page again.
 */
public final class ModulePageReloadCallback implements ReloadCallback {
	private ModulePageView view;

	public ModulePageReloadCallback(final ModulePageView modulePageView) {
		view = modulePageView;
	}

	@Override
	public final void onReload() {
		ModulePageView.reload(view);
	}
}
