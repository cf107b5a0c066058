package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

/**
 * Load callback that hands onLoad to ModulePageView.notifyPageLoaded for the held view.
 */
public final class ModulePageReloader implements LoadCallback {
	private ModulePageView view;

	public ModulePageReloader(final ModulePageView modulePageView) {
		view = modulePageView;
	}

	@Override
	public final void onLoad() {
		ModulePageView.notifyPageLoaded(view);
	}
}
