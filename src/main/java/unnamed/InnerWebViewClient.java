/*
 * Handles page events for an InnerWebView. Load errors and finished pages are posted as runnables
 * to the view's handler, and certificate errors abort the load. Visited URLs go onto the view's
 * back stack. Link clicks are routed through ApiClient.resolveUrl, and one redirect host is first
 * offered to an installed app with a matching package name before the WebView goes on loading.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2830256.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
	/**
	 * Owner whose handler, back stack, title field and context the callbacks below read or write.
	 */
	final InnerWebView webView;

	public InnerWebViewClient(final InnerWebView view) {
		this.webView = view;
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		// The description is wrapped in a runnable and posted to the view's handler, so the
		// message is shown on the handler's thread rather than inside this callback.
		webView.mHandler.post(new ErrorToastRunnable(this, description));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(final WebView view,
			final SslErrorHandler handler, final SslError error) {
		// Cancelling makes the WebView stop loading a page whose certificate failed to validate.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(final WebView view,
			final String url, final boolean isReload) {
		// Jump pages of the own site are not recorded in the history
		if ((url.indexOf("Jump.aspx?") >= 0)
				&& url.startsWith(ApiConstants.getServerUrl(view.getContext(),
						"")))
			return;
		// Entries are pushed even when isReload is true, so reloading a page adds it again; only
		// the own site's Jump pages are left out.
		webView.historyback.push(new HistoryEntry(url, false, true));
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// A page without a title gives null, so the field is normalised to an empty string and is
		// never null after a page finishes.
		if (webView.OrgTitle == null)
			webView.OrgTitle = "";
		webView.mHandler.post(new PageFinishedRunnable(this));
		// Flushes the cookies set by the page to persistent storage.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, String url) {
		final boolean result;
		final UrlResult urlResult = ApiClient.resolveUrl(webView.context, url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			List<ResolveInfo> infos = webView.context.getPackageManager()
					.queryIntentActivities(intent, 0);
			for (ResolveInfo info : infos) {
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			// Returning false lets the WebView load the redirect link itself, whether or not a
			// matching app was found and started.
			return false;
		} else if (urlResult.handled) {
			super.shouldOverrideUrlLoading(view, url);
			// A handled result lets the WebView load the URL itself.
			result = false;
		} else if (urlResult.type == UrlResultType.ACTIONGROUP) {
			// The group value must be numeric or parseInt throws; for example "12" becomes
			// "actionitems:12", and resolving that expands the group while returning true keeps
			// the WebView on the current page.
			final int groupId = Integer.parseInt(urlResult.value);
			ApiClient.resolveUrl(webView.context, "actionitems:" + groupId);
			result = true;
		} else {
			// Any other result keeps the WebView on the current page.
			result = true;
		}
		return result;
	}
}
