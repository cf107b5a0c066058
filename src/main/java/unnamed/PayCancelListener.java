/*
 * Cancel button listener that sets result 1 and opens BaseActivity for result with a type 200003
 * action item, buyok false and the activity's toUID. It then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.WeShopPayActivity;

final class PayCancelListener implements DialogInterface.OnClickListener{
	private PayActivityHolder host;
	
	PayCancelListener(PayActivityHolder host){
		this.host = host;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		host.activity.setResult(1);
		Intent intent = new Intent(host.activity.getBaseContext(), BaseActivity.class);
		ActionItem ai = new ActionItem();
		ai.actionType = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(host.activity));
		intent.putExtra("ActionItem", ai);
		// Uses the same request code 60234 and action type as the success paths.
		host.activity.startActivityForResult(intent, 60234);
		host.activity.finish();
	}
}
