package unnamed;

import cn.zhui.client2830256.PaylistActivity;

/**
 * Asks the server for the pay info of the pay screen's order, off the UI thread. The pay info goes to
 * the Alipay payer; a refusal shows the server's status (PayResultDialogRunnable); a failed request
 * reaches the screen's handler as the payer's unreadable answer.
 */
public final class ActivityRef implements Runnable {

	final PaylistActivity activity;

	public ActivityRef(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			final PayResultData data = new PayResultData(HttpClient.request(activity, ApiConstants.getServerUrl(activity,
			        "/weshop/order/WsOrderPay." + ApiConstants.pageExtension + "?PayType=1&"
			                + PaylistActivity.getOrder(activity).actionParam + ApiConstants.getCommonParams(activity)),
			        0, true, false));
			if (data.status.success) {
				PaylistActivity.getHandler(activity).post(new Runnable() {
					public void run() {
						PaylistActivity.setPayInfo(activity, data);
						new PayStarter().startPay(data.orderInfo, PaylistActivity.getHandler(activity), 1, activity);
					}
				});
			} else {
				activity.hideLoading();
				PaylistActivity.getHandler(activity).post(new PayResultDialogRunnable(this, data));
			}
		} catch (Exception e) {
			PaylistActivity.getHandler(activity).obtainMessage(1, String.valueOf(e.getMessage())).sendToTarget();
		}
	}

}
