/*
 * Shows a pay result. When the status carries actions, it opens AlertDialogActivity for result
 * with the message, the success flag, the first action and that action's UI control. Otherwise it
 * shows a plain alert with the message and one button handled by DialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.AlertDialogActivity;

import java.io.Serializable;

final class PayResultDialogRunnable implements Runnable{
	final ActivityRef owner;
	final PayResultData data;
	
	PayResultDialogRunnable(ActivityRef owner, PayResultData data){
		this.owner = owner;
		this.data = data;
	}
	
	@Override
	public final void run() {
		// Only the first action is passed on; any further actions are ignored.
		if(data.status.actions != null && data.status.actions.size() > 0){
			Intent intent = new Intent(owner.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", data.status.message);
			intent.putExtra("Status", data.status.success);
			intent.putExtra("UIControl", ((ActionItem)data.status.actions.get(0)).uiControl);
			intent.putExtra("ActionItem", (Serializable)data.status.actions.get(0));
			owner.activity.startActivityForResult(intent, 60234);
		}else{
			new AlertDialog.Builder(owner.activity).setIcon(2130837662).setTitle(R.string.ws_alert)
					.setMessage(data.status.message)
					.setNegativeButton(R.string.ws_alert_ok_btn, new DialogListener(this))
					.show();	
		}
	}
}
