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
	//
	// calls: shoporder
	//
	// calls: social
	//

}
