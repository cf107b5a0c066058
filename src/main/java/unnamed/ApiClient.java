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

	public static FriendDynamicResult getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		return new FriendDynamicResult(get(context, "/weshop/user/WsFriendDynamic", "CurrentPage=" + page + "&PageSize=" + pageSize));
	}

	public static HomePageResult getHomePage(Context context, String actionParam, int page, int pageSize)
	        throws Exception {
		return new HomePageResult(get(context, "/weshop/user/WsHomePage", actionParam + "&CurrentPage=" + page
		        + "&PageSize=" + pageSize));
	}

	public static HomePageResult getList(Context context, String query, int page, int pageSize) throws Exception {
		return new HomePageResult(get(context, "/weshop/user/WsUserList", query + "&CurrentPage=" + page
		        + "&PageSize=" + pageSize));
	}

	public static CountResult follow(Context context, String query) throws Exception {
		return new CountResult(get(context, "/weshop/user/WsUserFollow", query));
	}

	public static UserInfoData getUserInfo(Context context) throws Exception {
		return new UserInfoData(get(context, "/weshop/user/WsUserInfo", ""));
	}
	//

}
