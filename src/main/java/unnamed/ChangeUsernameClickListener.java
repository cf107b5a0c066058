package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2830256.ChangeUsernameActivity;

/*
 * Purpose: Starts up the ChangeUsernameRunnable thread when the button's clicked
 */
final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameLayout parent;
	final EditText oldField;
	final EditText newField;
	
	ChangeUsernameClickListener(ChangeUsernameLayout newParent, ChangeUsernameActivity changeUsernameActivity, EditText oldName, EditText newName) {
		parent = newParent;
		oldField = oldName;
		newField = newName;
	}
	
	public final void onClick(View view) {
		(new Thread(new ChangeUsernameRunnable(this))).start();
	}
}
