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
	//
	// calls: form
	//
	// calls: shopcatalog
	//
	// calls: shoporder
	//
	// calls: social
	/** GET path.ext?params with the common parameters; the reply's text. */
	static String get(Context context, String path, String params) {
		return HttpClient.request(context, ApiConstants.getServerUrl(context, path + "."
		        + ApiConstants.pageExtension + "?" + params + ApiConstants.getCommonParams(context)), 0, false, true);
	}

	public static LastListResult getLastMessages(Context context, int pageSize, int page) throws Exception {
		return new LastListResult(get(context, "/weshop/user/WsMsgLastList", "CurrentPage=" + page + "&PageSize=" + pageSize));
	}

	public static ActionResult2 loadMessages(Context context, String actionParam, int pageSize, int page)
	        throws Exception {
		return new ActionResult2(get(context, "/weshop/user/WsMsgList", actionParam + "&CurrentPage=" + page
		        + "&PageSize=" + pageSize));
	}
	//

}
