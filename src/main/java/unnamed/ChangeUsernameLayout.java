/*
 * Inflates the name-change form. It passes the old_name_edt field as the password and the
 * new_name_edt field as the new name to a ChangeUsernameClickListener on the OK button, then sets
 * the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.ChangeUsernameActivity;
import cn.zhui.client2830256.R;

/*
 * Purpose: Sets up the layout in which the user changes the username
 */
public final class ChangeUsernameLayout extends RelativeLayout {
	/**
	 * ChangeUsernameRunnable reaches this through its listener for the server URL, the handler and
	 * the preferences.
	 */
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameLayout(ChangeUsernameActivity changeUsernameActivity, Context context) {
		super(context);
		activity = changeUsernameActivity;
		inflate(context, R.layout.change_name, this);
		EditText passwordField = (EditText) findViewById(R.id.old_name_edt);
		EditText newNameField = (EditText) findViewById(R.id.new_name_edt);
		((TextView) findViewById(R.id.name_ok_btn)).setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordField, newNameField));
		activity.setTitleText(getResources().getString(R.string.fScrActivityUMChange_C_text10), null);
	}
}
