/*
 * Shows a loading dialog at construction and fetches the order list in the background, with the
 * action item's parameter as the query. It then dismisses the dialog and, on success, opens
 * BaseActivity with the result, the action item and the inner item as extras; otherwise it shows
 * the server's message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.component.LayoutRelative;

/**
 * Loads the user's orders of the kind the item's parameter names ("FilterType=n") while a loading
 * dialog shows, then opens the order list: mode 0 starts it, mode 1 starts it for a result.
 */
public final class FilterTask extends AsyncTask {

	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LoadingDialog dialog;

	public FilterTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout,
	        RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		// Shown at construction, so the task must be built on the UI thread and then executed, or
		// the dialog stays up.
		this.dialog = new LoadingDialog(context);
		this.dialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// Any failure, network or parse, returns null, which onPostExecute reports.
			return new OrderListResult(HttpClient.request(context, ApiConstants.getServerUrl(context,
			        "/weshop/order/WsOrderList." + ApiConstants.pageExtension + "?" + item.actionParam
			                + ApiConstants.getCommonParams(context)), 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object o) {
		dialog.dismiss();
		OrderListResult result = (OrderListResult) o;
		if (result != null && result.status.success) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("OrderList", result);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);
			// Mode 1 needs the context to be an Activity, or the cast throws; any other mode opens
			// nothing.
			if (mode == 0) {
				context.startActivity(intent);
			} else if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			}
		} else if (context instanceof Activity) {
			// A null result shows an empty message with no status.
			ItemLauncher.showMessage((Activity) context, result == null ? "" : result.status.message,
			        result == null ? null : result.status);
		}
	}

}
