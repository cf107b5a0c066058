package unnamed;

import android.app.Activity;

/** After a page finished: its title becomes the screen's title. */
final class PageFinishedRunnable implements Runnable {
	private final InnerWebViewClient client;

	PageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		if (client.webView.context instanceof Activity && client.webView.OrgTitle.length() > 0) {
			((Activity) client.webView.context).setTitle(client.webView.OrgTitle);
		}
	}
}
