/*
 * Runs on a background thread with the loading flag set. On success it hands the page to
 * ImgTxtGridLoader on the UI handler, which clears the flag and the dialog itself. On a failed
 * status or an exception it clears them here and posts the message, with the status's actions when
 * the server sent any.
 */
package unnamed;

import cn.zhui.client2830256.view.CListGridImgTxtView;

/** Fetches a page of an image-and-text grid; the page, or what went wrong, is shown on the UI thread. */
public final class ImgTxtGridFetcher implements Runnable {

	final CListGridImgTxtView view;

	public ImgTxtGridFetcher(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		String message;
		ActionResult status = null;
		CListGridImgTxtView.setLoading(view, true);
		try {
			GridPageResult page = ApiClient.fetchGridPage(CListGridImgTxtView.getActivity(view),
			        CListGridImgTxtView.getActionItem(view), "", CListGridImgTxtView.getPage(view), 0,
			        false);
			if (page.result.success) {
				CListGridImgTxtView.getHandler(view).post(new ImgTxtGridLoader(view, page));
				return;
			}
			message = page.result.message;
			status = page.result;
		} catch (Exception e) {
			message = e.getMessage();
		}
		CListGridImgTxtView.setLoading(view, false);
		CListGridImgTxtView.getLoadingDialog(view).dismiss();
		final String text = message;
		final ActionResult result = status;
		CListGridImgTxtView.getHandler(view).post(new Runnable() {
			public void run() {
				ItemLauncher.showMessage(CListGridImgTxtView.getActivity(view), text, result);
			}
		});
	}

}
