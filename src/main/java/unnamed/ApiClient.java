package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client2830256.main;

/** Logging, image URLs and the typed calls to the backend. */
public class ApiClient {

	public static void log(String message) {
		Log.d("ZhuiClient", message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	/**
	 * An image URL on the backend, relative ones made absolute; an empty one (no picture) stays
	 * empty, so nothing is fetched. Sizes are left to the server.
	 */
	public static String buildUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0 || url.startsWith("http")) {
			return url;
		}
		return ApiConstants.getServerUrl(context, url);
	}

	/** The StatusInfo of a reply, with its no-retry flag. */
	static ActionResult status(org.json.JSONObject reply) throws org.json.JSONException {
		ActionResult status = new ActionResult(reply.getJSONObject("StatusInfo").toString());
		status.isLast = reply.getJSONObject("StatusInfo").optBoolean("isLast");
		return status;
	}

	public static ModulePageData queryModulePage(Context context, String url, String params)
	        throws Exception {
		return new ModulePageData(HttpClient.request(context, url + "?" + params
		        + ApiConstants.getCommonParams(context), 0, true, false));
	}

	public static GridPageResult fetchGridPage(cn.zhui.client2830256.BaseActivity activity,
	        ActionItem item, String sourceId, int page, int width, boolean firstLoad) throws Exception {
		return new GridPageResult(HttpClient.request(activity, ApiConstants.getServerUrl(activity, "")
		        + "/content/PictureList." + ApiConstants.pageExtension + "?ZID="
		        + android.net.Uri.encode(item.zid) + "&ActionID=" + item.actionId + "&SourceID="
		        + android.net.Uri.encode(sourceId) + "&CurrentPage=" + page + "&Width=" + width
		        + "&First=" + firstLoad + "&" + item.actionParam + ApiConstants.getCommonParams(activity),
		        0, true, false));
	}

	/** The home content: grid items, splash icon, item groups. */
	public static HomeData fetchHome(Context context) {
		return new HomeData(HttpClient.request(context, ApiConstants.getServerUrl(context, "")
		        + "/content/Home." + ApiConstants.pageExtension + "?" + ApiConstants.getCommonParams(context),
		        0, true, false));
	}

	/** The favourites of the list an action names (its parameter), first page. */
	public static FavListResult fetchFavList(Context context, ActionItem item) throws Exception {
		return new FavListResult(HttpClient.request(context, ApiConstants.getServerUrl(context, "")
		        + "/weshop/item/WsItemFavList." + ApiConstants.pageExtension + "?" + item.actionParam
		        + "&CurrentPage=1&PageSize=20" + ApiConstants.getCommonParams(context), 0, true, false));
	}

	/** Removes the favourite that a list entry's action names (its parameter). */
	public static ActionResult removeFavItem(Context context, ActionItem item) throws Exception {
		return status(new org.json.JSONObject(HttpClient.request(context,
		        ApiConstants.getServerUrl(context, "") + "/weshop/item/WsItemFavDel."
		        + ApiConstants.pageExtension + "?" + item.actionParam
		        + ApiConstants.getCommonParams(context), 0, true, false)));
	}

	/**
	 * Reads an app URL. A jump page of the server names an action (opened here) or a group of
	 * actions (answered ACTIONGROUP: the caller opens it as "actionitems:N"); "actionitems:N" opens
	 * the home group N and is consumed. The home screen opens them. Other web pages are left to the
	 * WebView (handled).
	 */
	public static UrlResult resolveUrl(Context context, String url) {
		UrlResult result = new UrlResult();
		android.net.Uri uri = android.net.Uri.parse(url);
		if (url.startsWith("actionitems:")) {
			int group = Integer.parseInt(url.substring("actionitems:".length()));
			main.handler().post(new ItemSelectRunnable(main.instance,
			        (ItemGroup) main.data(main.instance).groups.get(group)));
		} else if (url.startsWith(ApiConstants.getServerUrl(context, "")) && url.contains("/Jump.")) {
			if (uri.getQueryParameter("GroupID") != null) {
				result.type = UrlResultType.ACTIONGROUP;
				result.value = uri.getQueryParameter("GroupID");
			} else {
				result.type = UrlResultType.ACTION;
				ActionItem item = new ActionItem();
				item.actionType = Integer.parseInt(uri.getQueryParameter("ActionType"));
				item.zid = uri.getQueryParameter("ZID") == null ? "" : uri.getQueryParameter("ZID");
				main.handler().post(new ItemOpenRunnable(main.instance, item));
			}
		} else if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("about:")) {
			result.handled = true;
		}
		return result;
	}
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
	/** Takes the user's favourite off a shop item. */
	public static FavResult removeFavorite(Context context, long itemId, long gid) throws Exception {
		return new FavResult(HttpClient.request(context, ApiConstants.getServerUrl(context, "")
		        + "/weshop/item/WsUserFavDel." + ApiConstants.pageExtension + "?ItemId=" + itemId
		        + "&gid=" + gid + ApiConstants.getCommonParams(context), 0, true, false));
	}

	public static ActionResult likeComment(Context context, long commentId) throws Exception {
		String reply = HttpClient.request(context, ApiConstants.getServerUrl(context, "")
		        + "/weshop/comment/WsCommentLike." + ApiConstants.pageExtension + "?CommentId="
		        + commentId + ApiConstants.getCommonParams(context), 0, true, false);
		return new ActionResult(new org.json.JSONObject(reply).getString("StatusInfo"));
	}

	/** Posts a comment on an item, or a reply to one of its comments (ids 0 for none). */
	public static CommentResult postComment(Context context, long itemId, String text, long replyId,
	        long replyTargetId, long shopId, String picture, String extra) throws Exception {
		return new CommentResult(HttpClient.request(context, ApiConstants.getServerUrl(context, "")
		        + "/weshop/comment/WsCommentAdd." + ApiConstants.pageExtension + "?ItemId=" + itemId
		        + "&Content=" + android.net.Uri.encode(text) + "&ReplyId=" + replyId
		        + "&ReplyTargetId=" + replyTargetId + "&ShopId=" + shopId + "&Picture="
		        + android.net.Uri.encode(picture) + "&Extra=" + android.net.Uri.encode(extra)
		        + ApiConstants.getCommonParams(context), 0, true, false));
	}

	/** One page of the comment list at the URL (which carries its own query). */
	public static CommentPage fetchComments(Context context, String url, int page, int pageSize)
	        throws Exception {
		return new CommentPage(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize="
		        + pageSize + ApiConstants.getCommonParams(context), 0, true, false));
	}
	/** The user's receiver addresses. */
	public static DefaultAddress getReceiverList(Context context) throws Exception {
		return new DefaultAddress(HttpClient.request(context, ApiConstants.getServerUrl(context,
		        "/weshop/user/WsReceiverList." + ApiConstants.pageExtension + "?"
		                + ApiConstants.getCommonParams(context)), 0, true, false));
	}

	/** Saves the changes of an existing receiver, the default flag among them. */
	public static ActionResult updateReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = ApiConstants.getServerUrl(context, "/weshop/user/WsReceiverUpdate."
		        + ApiConstants.pageExtension + "?ReceiverId=" + info.id + "&Province=" + info.provinceId
		        + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode="
		        + android.net.Uri.encode(info.postCode) + "&address=" + android.net.Uri.encode(info.address) + "&receiverName="
		        + android.net.Uri.encode(info.receiverName) + "&mobileNumber=" + android.net.Uri.encode(info.mobileNumber)
		        + "&IsDefault=" + info.isDefault + ApiConstants.getCommonParams(context));
		return new ServerResponse(HttpClient.request(context, url, 0, true, false)).result;
	}

	/** The postage and coupon of an order of count items of the sku sent to the receiver. */
	public static OrderSubmitResult queryOrderFee(Context context, long shopId, int count, long receiverId,
	        long skuId) throws Exception {
		return new OrderSubmitResult(HttpClient.request(context, ApiConstants.getServerUrl(context,
		        "/weshop/order/WsOrderFee." + ApiConstants.pageExtension + "?ShopId=" + shopId + "&Count="
		                + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId
		                + ApiConstants.getCommonParams(context)), 0, true, false));
	}

	/** The tracking of the shipment the parameter names, e.g. "TID=7000". */
	public static LogisticResponse getLogistic(Context context, String param) throws Exception {
		return new LogisticResponse(HttpClient.request(context, ApiConstants.getServerUrl(context,
		        "/weshop/order/WsLogistic." + ApiConstants.pageExtension + "?" + param
		                + ApiConstants.getCommonParams(context)), 0, true, false));
	}

	/** The user's cart, priced for the receiver (0: the default one). */
	public static String getCart(Context context, long receiverId) throws Exception {
		return HttpClient.request(context, ApiConstants.getServerUrl(context, "/weshop/order/WsCart."
		        + ApiConstants.pageExtension + "?ReceiverId=" + receiverId + ApiConstants.getCommonParams(context)),
		        0, true, false);
	}

	/** Shows a spinning progress dialog. */
	public static android.app.ProgressDialog showProgress(android.app.Activity activity, String title,
	        String message, boolean indeterminate) {
		return android.app.ProgressDialog.show(activity, title, message, indeterminate);
	}

	/** Shows a message with a title, an icon and an OK button. */
	public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
		        .setPositiveButton(cn.zhui.client2830256.R.string.ok, null).show();
	}

	/** The regions under a parent region (1: the provinces). */
	public static CityListInfo getCityList(Context context, int parentId) throws Exception {
		return new CityListInfo(HttpClient.request(context, ApiConstants.getServerUrl(context,
		        "/weshop/common/WsCityList." + ApiConstants.pageExtension + "?ParentId=" + parentId
		                + ApiConstants.getCommonParams(context)), 0, true, false));
	}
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
	/** Asks the backend for an item of the action's pool; its pictures sized imageSize square. */
	public static ShakeResult loadShakeData(Context context, ActionItem item, String sourceId, int page,
	        int imageSize, boolean noCache) throws org.json.JSONException {
		String url = ApiConstants.getServerUrl(context, "") + "/shake/Shake." + ApiConstants.pageExtension
		        + "?ZID=" + android.net.Uri.encode(item.zid) + "&ActionID=" + item.actionId
		        + "&SourceID=" + android.net.Uri.encode(sourceId) + "&Page=" + page + "&Size=" + imageSize
		        + ApiConstants.getCommonParams(context);
		return new ShakeResult(HttpClient.request(context, url, 0, false, false));
	}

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
