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
	//
	// calls: shake
	/** Asks the backend for an item of the action's pool; its pictures sized imageSize square. */
	public static ShakeResult loadShakeData(Context context, ActionItem item, String sourceId, int page,
	        int imageSize, boolean noCache) throws org.json.JSONException {
		String url = ApiConstants.getServerUrl(context, "") + "/shake/Shake." + ApiConstants.pageExtension
		        + "?ZID=" + android.net.Uri.encode(item.zid) + "&ActionID=" + item.actionId
		        + "&SourceID=" + android.net.Uri.encode(sourceId) + "&Page=" + page + "&Size=" + imageSize
		        + ApiConstants.getCommonParams(context);
		return new ShakeResult(HttpClient.request(context, url, 0, false, false));
	}

	// calls: html
	/** The settings of a web app: title, hint or splash icon, items, splash timing and colour. */
	public static org.json.JSONObject loadWebApp(Context context, String zid) throws org.json.JSONException {
		String url = ApiConstants.getServerUrl(context, "") + "/html/WebApp." + ApiConstants.pageExtension
		        + "?ZID=" + android.net.Uri.encode(zid) + ApiConstants.getCommonParams(context);
		org.json.JSONObject app = new org.json.JSONObject(HttpClient.request(context, url, 0, false, false));
		ActionResult status = new ActionResult(app.getString("StatusInfo"));
		if (!status.success) {
			throw new IllegalStateException(status.message);
		}
		return app;
	}

}
