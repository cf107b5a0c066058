/*
 * Runs on the activity's handler after a check finds the order paid. It dismisses the confirm
 * dialog, sets result 1 and finishes the activity, then opens BaseActivity with a type 200003
 * action item, buyok true, the toUID and the confirm listener's result code.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable{
	private OrderPayCheckTask task;
	
	PaySuccessRunnable(OrderPayCheckTask task){
		this.task = task;
	}

	@Override
	public final void run(){
		task.dialog.dismiss();
		task.owner.activity.setResult(1);
		task.owner.activity.finish();
		Intent intent = new Intent(task.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem ai = new ActionItem();
		ai.actionType = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(task.owner.activity));
		intent.putExtra("ActionItem", ai);
		intent.putExtra("ResultCode", task.owner.resultCode);
		task.owner.activity.startActivityForResult(intent, 60234);
	}
}
