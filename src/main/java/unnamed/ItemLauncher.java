package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.AlertDialogActivity;
import cn.zhui.client2830256.main;

/** Opens the screen of an action item, and shows the message of a reply's status. */
public class ItemLauncher {

	public static void launch(Context context, ActionItem item, InnerItem inner) {
		ApiClient.log("ItemLauncher", "launch " + item.actionType + " " + item.zid);
		switch (item.actionType) {
		case 100:
			Intent home = new Intent(context, main.class);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(home);
			break;
		// screens: account
		//
		// screens: modules
		//
		// screens: content
		//
		// screens: form
		//
		// screens: shopcatalog
		//
		// screens: shoporder
		case 232:
			new FilterTask(context, item, 0, inner, null, null).execute();
			break;
		case 210:
		case 200001:
		case 200006:
		case 200007:
		case 200008:
			Intent receivers = new Intent(context, cn.zhui.client2830256.BaseActivity.class);
			receivers.putExtra("ActionItem", item);
			context.startActivity(receivers);
			break;
		//
		// screens: social
		//
		default:
			break;
		}
	}

	/** Opens the user center; the flag tells whether the account entries are hidden ("1"). */
	public static void launch(Context context, ActionItem item, String hideAccount, InnerItem inner,
	        Object unused) {
		launch(context, item, inner);
	}

	/** Actions in the status open the message screen; a plain message shows in an alert. */
	public static void showMessage(Activity activity, String message, ActionResult status) {
		if (status != null && status.actions != null && status.actions.size() > 0) {
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", message);
			intent.putExtra("Status", status.success);
			intent.putExtra("ActionItem", (ActionItem) status.actions.get(0));
			activity.startActivityForResult(intent, 60234);
		} else {
			new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert)
			        .setMessage(message).setPositiveButton(R.string.ok, null).show();
		}
	}

}
