/*
 * Fetches a module page on a worker thread. Unless the view is already querying, it sets loading,
 * stores the page data from ApiClient.queryModulePage, and then either posts the failed result for
 * rendering or reports the result ready and dismisses the loading dialog. An exception resets
 * loading, dismisses the dialog and posts an error dialog offering retry and close.
 */
package unnamed;

import cn.zhui.client2830256.view.ModulePageView;

public final class ModulePageQueryTask implements Runnable {
	final ModulePageView modulePageView;

	public ModulePageQueryTask(final ModulePageView view) {
		this.modulePageView = view;
	}

	@Override
	public final void run() {
		try {
			// While the view reports a query in progress, a run returns without fetching.
			if (!ModulePageView.isQuerying(modulePageView)) {
				ModulePageView.setLoading(modulePageView, true);
				ModulePageView.setPageData(modulePageView, ApiClient
						.queryModulePage(
								ModulePageView.getContext(modulePageView),
								ModulePageView.getPageUrl(modulePageView),
								ModulePageView.getPageParams(modulePageView)));
				if (!ModulePageView.getPageData(modulePageView).result.success) {
					final ActionResult result = ModulePageView.getPageData(
							modulePageView).result;
					ModulePageView.getHandler(modulePageView).post(
							new ModulePageResultPoster(this, result));
				} else {
					ModulePageView.onResultReady(modulePageView);
					ModulePageView.getLoadingDialog(modulePageView).dismiss();
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			ModulePageView.setLoading(modulePageView, false);
			ModulePageView.getLoadingDialog(modulePageView).dismiss();
			ModulePageView.getErrorHandler(modulePageView).post(
					new ModulePageErrorDialog(this, e));
		}
	}
}
