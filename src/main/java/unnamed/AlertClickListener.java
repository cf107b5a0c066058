/*
 * Acts on a click in the alert dialog according to the action configured on its
 * AlertDialogActivity. Result actions 1, 2 and 6 pass that code back as the activity result; 7 and
 * 8 bring the main screen to the top of the task, and 8 also asks it to reload. Without a result
 * action, the attached item, if there is one, is launched.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2830256.component.AlertDialogActivity;
import cn.zhui.client2830256.main;

public final class AlertClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;

	public AlertClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.hasResultAction(this.activity)) {
			switch (AlertDialogActivity.getActionType(this.activity)) {
			case 1:
				this.activity.setResult(1);
				break;
			case 2:
				this.activity.setResult(2);
				break;
			case 6:
				this.activity.setResult(6);
				break;
			case 7:
				Intent intent = new Intent(this.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.activity.startActivity(intent);
				// Returning skips the finish() below, so after navigation the alert activity is
				// not finished here.
				return;
			case 8:
				Intent reloadIntent = new Intent(this.activity, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				reloadIntent.putExtra("RELOAD", true);
				this.activity.startActivity(reloadIntent);
				return;
			}
			// Reached for 1, 2, 6 and any unlisted action type; an unlisted type finishes without
			// setting a result.
			this.activity.finish();
		} else if (AlertDialogActivity.getActionItem(this.activity) != null)
			ItemLauncher.launch(this.activity,
					AlertDialogActivity.getActionItem(this.activity), null);
	}
}
