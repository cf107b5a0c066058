/*
 * Inflates the login form, attaches a LoginClickListener holding the account and password fields
 * to the login button, and titles the activity with the app name.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.LoginActivity;
import cn.zhui.client2830256.R;

public final class LoginLayout extends RelativeLayout {
	/**
	 * LoginRunnable reaches this through the listener to build the request and report its outcome.
	 */
	final LoginActivity activity;
	
	public LoginLayout(LoginActivity loginActivity, Context context) {
		super(context);
		activity = loginActivity;
		inflate(context, R.layout.login_layout, this);
		EditText loginEdt = (EditText) findViewById(R.id.login_edt);
		EditText pwdEdt = (EditText) findViewById(R.id.login_pwd_edt);
		((TextView) findViewById(R.id.login_btn)).setOnClickListener(new LoginClickListener(this, activity, loginEdt, pwdEdt));
		activity.setTitleText(getResources().getString(R.string.app_name), null);
	}
}
