/*
 * Handles page events for a ModulePageView. Links with external schemes open in other apps, and
 * other links go through ApiClient.resolveUrl. Certificate errors abort the load. A finished page
 * turns image loading back on, becomes visible and clears the view's loading flag.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2830256.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
	private ModulePageView modulePageView;

	public ModulePageWebViewClient(
			final ModulePageView modulePageView1) {
		super();
		this.modulePageView = modulePageView1;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url,
			final Bitmap favicon) {
		ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(final WebView view,
			final SslErrorHandler handler, final SslError error) {
		// Cancelling stops the load when the certificate fails to validate.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		ApiClient.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		// The flag is cleared here, once the page has finished, so the page counts as loading for
		// the whole asynchronous load.
		ModulePageView.setLoading(modulePageView, false);
		// Flushes the cookies the page set to persistent storage.
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view,
			final String url) {
		final boolean result;
		// mailto:, geo: and tel: links have no page to show, so an ACTION_VIEW intent hands them
		// to the app that handles the scheme and the WebView stays put; with no such app,
		// startActivity throws.
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getContext(modulePageView).startActivity(intent);
			result = true;
		} else {
			final UrlResult urlResult = ApiClient.resolveUrl(
					ModulePageView.getContext(modulePageView), url);
			// A handled result lets the WebView load the URL itself.
			if (urlResult.handled) {
				super.shouldOverrideUrlLoading(view, url);
				result = false;
			} else if (urlResult.type == UrlResultType.ACTIONGROUP) {
				// The group value must be numeric; for example "7" gives "actionitems:7", and
				// resolving that expands the group while the WebView keeps the current page.
				final int groupId = Integer.parseInt(urlResult.value);
				ApiClient.resolveUrl(
						ModulePageView.getContext(modulePageView),
						"actionitems:" + groupId);
				result = true;
			} else
				result = true;
		}
		return result;
	}
}
