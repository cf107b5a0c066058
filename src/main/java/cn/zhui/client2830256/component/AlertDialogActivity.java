package cn.zhui.client2830256.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2830256.R;

import unnamed.ActionItem;
import unnamed.AlertClickListener;
import unnamed.AlertKeyListener;

/**
 * A server's message as a dialog. With a UIControl code, OK answers the caller with it; without
 * one, OK opens the action that came with the message.
 */
public class AlertDialogActivity extends Activity {

	private int uiControl;
	private ActionItem item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new AlertDialog.Builder(this)
		        .setIcon(getIntent().getBooleanExtra("Status", false) ? R.drawable.ic_dialog_info
		                : R.drawable.ic_dialog_alert)
		        .setMessage(getIntent().getStringExtra("ReturnCode"))
		        .setPositiveButton(R.string.ok, new AlertClickListener(this))
		        .setOnKeyListener(new AlertKeyListener(this)).setCancelable(false).show();
	}

	public static boolean hasResultAction(AlertDialogActivity a) {
		return a.uiControl != 0;
	}

	public static int getActionType(AlertDialogActivity a) {
		return a.uiControl;
	}

	public static ActionItem getActionItem(AlertDialogActivity a) {
		return a.item;
	}

}
