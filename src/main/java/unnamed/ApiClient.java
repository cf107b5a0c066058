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
	//
	// calls: social
	//

}
