/*
 * Runs on its own thread after a confirm click and asks the server whether the order named by the
 * activity's TID and TIDs is paid. It then posts PaySuccessRunnable or PayErrorRunnable to the
 * activity's handler, and those read the kept dialog and owner from this task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.WeShopPayActivity;

final class OrderPayCheckTask implements Runnable{
	final PayConfirmListener owner;
	final DialogInterface dialog;
	
	OrderPayCheckTask(PayConfirmListener owner,DialogInterface dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public final void run(){
		try{
			WeShopPayActivity activity = owner.activity;
			
			long tid = WeShopPayActivity.getTid(owner.activity);
			String tids = WeShopPayActivity.getTids(owner.activity);
			
			String url = ApiConstants.getServerUrl(activity, "") +
					"/weshop/order/WsOrderPayCheck." + ApiConstants.pageExtension + "?TID=" + tid + "&TIDs=" + tids + ApiConstants.getCommonParams(activity);

			OrderCheckResponse result = new OrderCheckResponse(HttpClient.request(activity, url, 0, true, false));
			// Both the request status and the paid flag must be true; a successful request for an
			// unpaid order still goes to the error runnable.
			if(result.status.success && result.paid){
				WeShopPayActivity.getHandler(owner.activity).post(new PaySuccessRunnable(this));
			}else{
				WeShopPayActivity.getHandler(owner.activity).post(new PayErrorRunnable(this));
			}
		}catch(Exception e){
			e.printStackTrace();
			// A failed check is not a payment: the error runnable says so and asks again.
			WeShopPayActivity.getHandler(owner.activity).post(new PayErrorRunnable(this));
		}
	}
}
