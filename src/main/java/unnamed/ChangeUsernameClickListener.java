/*
 * Each click starts a new thread running ChangeUsernameRunnable, which reads the password and
 * new-name fields stored here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2830256.ChangeUsernameActivity;

/*
 * Purpose: Starts up the ChangeUsernameRunnable thread when the button's clicked
 */
final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameLayout parent;
	/**
	 * ChangeUsernameLayout binds this to the old_name_edt view, and the runnable sends its text as
	 * the password.
	 */
	final EditText passwordField;
	final EditText newField;
	
	ChangeUsernameClickListener(ChangeUsernameLayout newParent, ChangeUsernameActivity changeUsernameActivity, EditText pwd, EditText newName) {
		parent = newParent;
		passwordField = pwd;
		newField = newName;
	}
	
	public final void onClick(View view) {
		(new Thread(new ChangeUsernameRunnable(this))).start();
	}
}
