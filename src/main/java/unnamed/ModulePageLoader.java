/*
 * Shows fetched module page data in one of two ways. Pages with HTML go into the WebView.
 * Otherwise the native text container is shown, tinted, given a background image and filled by the
 * page renderer. Both paths end by notifying that the page was loaded.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
	private ModulePageView modulePageView;

	public ModulePageLoader(final ModulePageView modulePageView1) {
		modulePageView = modulePageView1;
	}

	@Override
	public final void run() {
		if (!ModulePageView.getPageData(modulePageView).html.equals("")) {
			ModulePageView.getTextContainer(modulePageView).setVisibility(
					View.GONE);
			ModulePageView.getWebView(modulePageView).setVisibility(
					View.VISIBLE);
			// Relative links in the HTML resolve against the server URL passed as the base.
			ModulePageView.getWebView(modulePageView).loadDataWithBaseURL(
					ApiConstants.getServerUrl(ModulePageView
							.getContext(modulePageView), ""),
					ModulePageView.getPageData(modulePageView).html,
					"text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(modulePageView).setVisibility(View.GONE);
			ModulePageView.getTextContainer(modulePageView).setVisibility(
					View.VISIBLE);
			// A colour of zero leaves the container's existing background untouched.
			if (ModulePageView.getPageData(modulePageView).bgColor != 0)
				ModulePageView.getTextContainer(modulePageView)
						.setBackgroundColor(
								ModulePageView.getPageData(modulePageView).bgColor);
			if ((ModulePageView.getPageData(modulePageView).imageUrl != null)
					&& !ModulePageView.getPageData(modulePageView).imageUrl
							.equals("")) {
				new ImageLoadTask(ModulePageView.getContext(modulePageView),
						ModulePageView.getTextContainer(modulePageView),
						ModulePageView.getPageData(modulePageView).imageUrl)
						.execute();
			}
			ModulePageView.getPageRenderer(modulePageView).render(
					ModulePageView.getPageData(modulePageView),
					ModulePageView.getContext(modulePageView));
			// Only the text path clears the loading flag here, because its content is complete
			// once rendered; loadDataWithBaseURL finishes asynchronously.
			ModulePageView.setLoading(modulePageView, false);
		}
		ModulePageView.notifyPageLoaded(modulePageView);
	}
}
