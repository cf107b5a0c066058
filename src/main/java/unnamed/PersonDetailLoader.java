/*
 * Loads a person detail page on a worker thread. If a load is already running it does nothing;
 * otherwise it fetches the page through ApiClient.fetchHtmlPage using the view's request and
 * stores the response on the view. A successful result is shown with showDetailInfo and ends
 * loading. An unsuccessful one is posted for rendering. An exception resets loading, dismisses the
 * loading dialog and posts a retry-or-back dialog.
 */
package unnamed;

import cn.zhui.client2830256.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
	final PersonDetailPageView personDetailView;

	public PersonDetailLoader(final PersonDetailPageView view) {
		this.personDetailView = view;
	}

	@Override
	public final void run() {
		// While the loading flag is set, a further run returns at once without fetching.
		if (!PersonDetailPageView.isLoading(personDetailView)) {
			PersonDetailPageView.setLoading(personDetailView, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// The view's request supplies zid, action id and action parameter, and is also
				// passed in whole.
				PersonDetailPageView
						.setDetailResponse(
								personDetailView,
								ApiClient
										.fetchHtmlPage(
												PersonDetailPageView
														.getActivity(personDetailView),
												PersonDetailPageView
														.getRequest(personDetailView).zid,
												PersonDetailPageView
														.getRequest(personDetailView).actionId,
												"",
												PersonDetailPageView
														.getRequest(personDetailView).actionParam,
												1,
												0,
												"",
												"",
												200,
												PersonDetailPageView
														.getRequest(personDetailView),
												true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				// A response whose result reports failure is handed to the view's handler, which
				// runs renderResult.
				if (!PersonDetailPageView
						.getDetailResponse(personDetailView).result.success) {
					final ActionResult pageResult = PersonDetailPageView
							.getDetailResponse(personDetailView).result;
					PersonDetailPageView.getHandler(personDetailView).post(
							new PersonDetailResultPoster(this, pageResult));
				} else {
					PersonDetailPageView.showDetailInfo(personDetailView,
							PersonDetailPageView
									.getActivity(personDetailView),
							PersonDetailPageView
									.getDetailResponse(personDetailView).page.content);
					PersonDetailPageView.setLoading(personDetailView, false);
					PersonDetailPageView.getLoadingDialog(personDetailView)
							.dismiss();
				}
			} catch (final Exception e) {
				e.printStackTrace();
				PersonDetailPageView.setLoading(personDetailView, false);
				PersonDetailPageView.getLoadingDialog(personDetailView)
						.dismiss();
				// The error dialog is posted to the view's handler rather than built on this
				// worker thread.
				PersonDetailPageView.getHandler(personDetailView).post(
						new PersonDetailErrorDialog(this, e));
			}
		}
	}
}
