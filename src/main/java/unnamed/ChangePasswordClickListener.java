/*
 * Keeps the old and new password fields. Each click starts a new thread running
 * ChangePasswordRunnable, which reads these fields and reaches the activity through the parent
 * layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2830256.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final ChangePasswordLayout parent;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
	ChangePasswordClickListener(ChangePasswordLayout newParent, ChangePasswordActivity changePasswordActivity, EditText oldPwd, EditText newPwd) {
		parent = newParent;
		oldPasswordField = oldPwd;
		newPasswordField = newPwd;
	}
	
	/**
	 * The network request runs on a separate thread, not on the UI thread.
	 */
	public final void onClick(View view) {
		(new Thread(new ChangePasswordRunnable(this))).start();
	}
}
