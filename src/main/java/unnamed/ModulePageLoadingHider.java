package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

/**
 * Same action as ModulePageHider: onReload hides the held page.
 */
public final class ModulePageLoadingHider implements ReloadCallback {
	private ModulePageView view;

	public ModulePageLoadingHider(final ModulePageView modulePageView) {
		view = modulePageView;
	}

	@Override
	public final void onReload() {
		ModulePageView.hidePage(view);
	}
}
