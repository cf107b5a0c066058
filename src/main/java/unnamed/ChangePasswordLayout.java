/*
 * Inflates the password-change form into this layout, attaches a ChangePasswordClickListener
 * holding the old and new password fields to the OK button, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.ChangePasswordActivity;
import cn.zhui.client2830256.R;

public final class ChangePasswordLayout extends RelativeLayout {
	/**
	 * ChangePasswordRunnable reads this through the click listener to build the request URL, post
	 * results and save preferences.
	 */
	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(ChangePasswordActivity changePasswordActivity, Context context) {
		super(context);
		activity = changePasswordActivity;
		inflate(context, R.layout.change_pwd, this);
		EditText oldPasswordField = (EditText) findViewById(R.id.old_password_edt);
		EditText newPasswordField = (EditText) findViewById(R.id.new_password_edt);
		((TextView) findViewById(R.id.ok_btn)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
		activity.setTitleText(getResources().getString(R.string.fScrActivityUMChange_C_text11), null);
	}
}
