package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

/**
 * Load callback that hands onLoad to ModulePageView.notifyPageLoaded for the held view.
 */
public final class ModulePageLoadCallback implements LoadCallback {
	private ModulePageView view;

	public ModulePageLoadCallback(final ModulePageView modulePageView) {
		view = modulePageView;
	}

	@Override
	public final void onLoad() {
		ModulePageView.notifyPageLoaded(view);
	}
}
