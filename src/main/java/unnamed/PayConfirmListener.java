/*
 * Confirm button listener that starts a new thread running OrderPayCheckTask; it keeps the
 * activity and result code for the runnables that follow.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.WeShopPayActivity;

public final class PayConfirmListener implements DialogInterface.OnClickListener{
	final WeShopPayActivity activity;
	final int resultCode;
	
	public PayConfirmListener(WeShopPayActivity activity,int resultCode){
		this.activity = activity;
		this.resultCode = resultCode;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new OrderPayCheckTask(this, dialog)).start();
	}
}
