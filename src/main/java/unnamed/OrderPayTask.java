/*
 * Sends the pay request for the chosen pay type in the background, then starts that type's payment
 * flow on the UI thread from the returned pay data. The parsed response is stored on the activity,
 * so onPostExecute and later handlers read it through getOrderPayResponse. Type 1 goes through
 * PayStarter with the activity's handler, and type 2 goes through PayDialogHelper. Types 3 and 4
 * launch a type-10 action item carrying the pay data, and type 5 starts Initialize for a result.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class OrderPayTask extends AsyncTask{
	final WeShopPayActivity activity;
	private Context context;
	private int payType;
	private long tid;
	private String tids;
	
	public OrderPayTask(WeShopPayActivity activity, String tids, long tid, Context c, int payType){
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = c;
		this.payType = payType;
	}
	
	/**
	 * On any exception it returns false, and the activity keeps whatever response was stored
	 * before, which may be null.
	 */
	private Boolean requestPayOrder(){
		try {
			String url = ApiConstants.getServerUrl(context, "") +
					"/weshop/order/WsOrderPay." + ApiConstants.pageExtension + "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payType + ApiConstants.getCommonParams(context);

			// The response is stored before its success flag is read, so the server's message
			// stays available to the failure branch even when the request is refused.
			WeShopPayActivity.setOrderPayResponse(activity, new OrderPayResponse(HttpClient.request(context, url, 0, true, false)));
			return WeShopPayActivity.getOrderPayResponse(activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return requestPayOrder();
	}
	
	@Override
	protected void onPostExecute(Object o){
		Boolean result = (Boolean)o;
		if(result == true) {
			try {
				ActionItem ai = new ActionItem();
				// len stays 0 except in type 2, where it holds the value returned by startPayment.
				int len = 0;
				switch (payType) {
				case 1:
					Boolean payResult = new PayStarter().startPay(WeShopPayActivity.getOrderPayResponse(activity).payData,
							WeShopPayActivity.getHandler(activity), 1, activity);
					// When PayStarter reports a start, the order progress dialog is replaced by a
					// new processing dialog stored on the activity.
					if (payResult){
						activity.dismissProgress();
						WeShopPayActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.ws_processing), false));
					}
					break;
				case 2:
					activity.dismissProgress();
					String payXML = WeShopPayActivity.getOrderPayResponse(activity).payData;
					String mode = "00";
					len = PayDialogHelper.startPayment(activity, null, null, payXML, mode);
					// A nonzero return shows a prompt whose buttons use this task's confirm and
					// cancel listeners.
					if (len != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(2130837662).setTitle(R.string.ws_alert)
								.setMessage(R.string.weshopnotes8).setPositiveButton(R.string.ws_ok,
										new ConfirmDialogListener(this))
								.setNegativeButton(R.string.ws_rejectok,
										new CancelDialogListener(this));
						builder.create().show();
					}
					break;
				case 3:
					activity.dismissProgress();
					ai.actionType = 10;
					ai.data = WeShopPayActivity.getOrderPayResponse(activity).payData; 
					// The activity is marked as having started web payment before the action item
					// is launched.
					WeShopPayActivity.setWebPayStarted(activity, true);
					ItemLauncher.launch(context, ai, null);
					break;
				case 4:
					activity.dismissProgress();
					ai.actionType = 10;
					ai.data = WeShopPayActivity.getOrderPayResponse(activity).payData; 
					WeShopPayActivity.setWebPayStarted(activity, true);
					ItemLauncher.launch(context, ai, null);
					break;
				case 5:
					activity.dismissProgress();
					if (WeShopPayActivity.getOrderPayResponse(activity).payData == null) {
						Toast.makeText(activity, 
								activity.getResources().getString(R.string.ws_wepay_nondata), Toast.LENGTH_LONG)
								.show();
						break;
					} else {
						// The pay data is split on "|", and its third field must not be empty. For
						// example, "a|b|c" passes with "c", while "a|b||d" is rejected with a
						// toast; fewer than three fields throws and lands in the catch below.
						String str[] = WeShopPayActivity.getOrderPayResponse(activity).payData.split("\\|");
						if (str[2].equals("") || str[2] == null) {
							Toast.makeText(activity,
									activity.getResources().getString(R.string.ws_wepay_warmordercodenull),
									Toast.LENGTH_LONG).show();
							break;
						}
						// The whole pay data goes to Initialize as the xml extra, not just the
						// field that was checked.
						Intent intent = new Intent(activity, Initialize.class);
						intent.putExtra("xml", WeShopPayActivity.getOrderPayResponse(activity).payData);
						intent.putExtra("istest", "0");
						activity.startActivityForResult(intent, 0);	
						break;
					}
				}		
			}catch(Exception e){
				// Any exception in a launch path shows the short pay-failed toast; the progress
				// dialog is not dismissed here.
				Toast.makeText(activity, R.string.ws_order_pay_failed, Toast.LENGTH_SHORT).show();
			}
		} else {
			// A refused request closes the progress dialog and shows the server's reason.
			activity.dismissProgress();
			OrderPayResponse response = WeShopPayActivity.getOrderPayResponse(activity);
			// When no response was ever stored, the generic pay-failed text is shown instead.
			Toast.makeText(activity, response != null ? response.status.message : activity.getString(R.string.ws_order_pay_failed), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
}
