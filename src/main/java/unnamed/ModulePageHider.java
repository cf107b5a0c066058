package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

/**
 * Reload callback that hides the module page instead of reloading it.
 */
public final class ModulePageHider implements ReloadCallback {
	private ModulePageView view;

	public ModulePageHider(final ModulePageView modulePageView) {
		view = modulePageView;
	}

	@Override
	public final void onReload() {
		ModulePageView.hidePage(view);
	}
}
