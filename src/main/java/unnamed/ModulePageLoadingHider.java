package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

/**
 * Same action as ModulePageHider: onReload loads the held page again.
 */
public final class ModulePageLoadingHider implements ReloadCallback {
	private ModulePageView view;

	public ModulePageLoadingHider(final ModulePageView modulePageView) {
		view = modulePageView;
	}

	@Override
	public final void onReload() {
		ModulePageView.reload(view);
	}
}
