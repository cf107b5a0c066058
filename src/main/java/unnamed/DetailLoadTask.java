package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopDetailPageView;

/**
 * Loads a shop item's detail page in the background and hands it to the page shown by the
 * activity; extra query parameters, if any, are appended to the request.
 */
public class DetailLoadTask extends AsyncTask {

	private final BaseActivity activity;
	private final String itemId;
	private final String params;

	public DetailLoadTask(BaseActivity activity, String itemId, String params) {
		this.activity = activity;
		this.itemId = itemId;
		this.params = params;
	}

	@Override
	protected Object doInBackground(Object[] args) {
		try {
			return new WeShopItemDetail(HttpClient.request(activity, ApiConstants.getServerUrl(activity, "")
			        + "/weshop/item/WsItemDetail." + ApiConstants.pageExtension + "?ItemId=" + itemId
			        + (params == null ? "" : params) + ApiConstants.getCommonParams(activity), 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		WeShopItemDetail detail = (WeShopItemDetail) result;
		WeShopDetailPageView page = (WeShopDetailPageView) activity.findViewById(R.id.weshop_detail_page);
		if (detail == null) {
			ItemLauncher.showMessage(activity, activity.getString(R.string.server_error), null);
		} else if (!detail.status.success) {
			ItemLauncher.showMessage(activity, detail.status.message, detail.status);
		} else if (page != null) {
			page.show(detail);
		}
	}

}
