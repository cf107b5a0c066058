package unnamed;

import android.content.Context;
import android.util.Log;

/** Logging, image URLs and the typed calls to the backend. */
public class ApiClient {

	public static void log(String message) {
		Log.d("ZhuiClient", message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	/** An image URL on the backend, relative ones made absolute; sizes are left to the server. */
	public static String buildUrl(Context context, String url, int width, int height) {
		if (url == null || url.startsWith("http")) {
			return url;
		}
		return ApiConstants.getServerUrl(context, url);
	}

	// calls: account
	//
	// calls: modules
	//
	// calls: content
	/**
	 * A content page. Show types 2, 3 and 301 ask for the detail's data (detail true), the others
	 * for HTML laid out to the width; noOptimize 1 keeps the page as its source wrote it.
	 */
	public static HtmlPageResult fetchHtmlPage(Context context, String zid, int actionId,
	        String sourceId, String actionParam, int page, int noOptimize, String keyword,
	        String order, int width, ActionItem item, boolean detail) throws org.json.JSONException {
		String url = ApiConstants.getServerUrl(context, "") + "/content/HtmlShow."
		        + ApiConstants.pageExtension + "?ZID=" + android.net.Uri.encode(zid)
		        + "&ActionID=" + actionId + "&SourceID=" + android.net.Uri.encode(sourceId)
		        + "&Page=" + page + "&NoOptimize=" + noOptimize
		        + "&Keyword=" + android.net.Uri.encode(keyword) + "&Order=" + android.net.Uri.encode(order)
		        + "&Width=" + width + "&ShowType=" + item.showType + "&Detail=" + (detail ? 1 : 0)
		        + actionParam + ApiConstants.getCommonParams(context);
		return new HtmlPageResult(HttpClient.request(context, url, 0, true, false), item.showType);
	}

	/** A page of a micro-blog post's comments. */
	public static WeiboListResult loadList(Context context, String weiboId, int page, boolean unused)
	        throws org.json.JSONException {
		String url = ApiConstants.getServerUrl(context, "") + "/content/WeiboComments."
		        + ApiConstants.pageExtension + "?WeiboID=" + android.net.Uri.encode(weiboId) + "&Page=" + page
		        + ApiConstants.getCommonParams(context);
		return new WeiboListResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * Sorts a URL met in a page: web addresses are loaded by the WebView; "actiongroup:<n>" names
	 * the content page that lists group n, which "actionitems:<n>" opens.
	 */
	public static UrlResult resolveUrl(Context context, String url) {
		if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("about:")) {
			return new UrlResult(true, UrlResultType.WEB, url);
		}
		if (url.startsWith("actiongroup:")) {
			return new UrlResult(false, UrlResultType.ACTIONGROUP, url.substring(12));
		}
		if (url.startsWith("actionitems:")) {
			ActionItem item = new ActionItem();
			item.actionType = 1;
			item.zid = url.substring(12);
			ItemLauncher.launch(context, item, null);
			return new UrlResult(false, UrlResultType.ACTION, url);
		}
		return new UrlResult(false, UrlResultType.OTHER, url);
	}
	//
	// calls: form
	//
	// calls: shopcatalog
	//
	// calls: shoporder
	//
	// calls: social
	//

}
