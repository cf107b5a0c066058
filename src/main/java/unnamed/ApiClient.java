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
	public static void logError(String tag, String message, Throwable e) {
		Log.e(tag, message, e);
	}

	/** The URL of the picture a source id names. */
	public static String getPictureUrl(Context context, String sourceId) throws Exception {
		String reply = HttpClient.request(context, ApiConstants.getServerUrl(context, "/content/Picture.")
		        + ApiConstants.pageExtension + "?SourceID=" + android.net.Uri.encode(sourceId)
		        + ApiConstants.getCommonParams(context), 0, true, false);
		return buildUrl(context, new org.json.JSONObject(reply).getString("url"), 0, 0);
	}

	/** The place a source id names, for the map card. */
	public static MapCard getMapCard(Context context, String sourceId) throws Exception {
		String reply = HttpClient.request(context, ApiConstants.getServerUrl(context, "/map/Card.")
		        + ApiConstants.pageExtension + "?SourceID=" + android.net.Uri.encode(sourceId)
		        + ApiConstants.getCommonParams(context), 0, true, false);
		return new MapCard(new org.json.JSONObject(reply).getJSONObject("card"));
	}

	/** Sends a form's fields ("&name=value..." already encoded) to the path the form names. */
	public static ActionData submitForm(Context context, String path, String fields) throws Exception {
		return new ActionData(HttpClient.request(context, ApiConstants.getServerUrl(context, path + ".")
		        + ApiConstants.pageExtension + "?" + fields.substring(Math.min(1, fields.length()))
		        + ApiConstants.getCommonParams(context), 0, true, false));
	}
	//
	// calls: shopcatalog
	//
	// calls: shoporder
	//
	// calls: social
	//

}
