/*
 * On click, trims the account and password text and starts LoginRunnable on a new thread only when
 * neither is empty; otherwise nothing happens.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2830256.LoginActivity;

/*
 * Purpose: Starts the login thread when both fields are filled in
 */
final class LoginClickListener implements View.OnClickListener {
	final LoginLayout parent;
	private EditText accountField;
	private EditText passwordField;
	
	LoginClickListener(LoginLayout newParent, LoginActivity loginActivity, EditText accountName, EditText accountPwd) {
		parent = newParent;
		accountField = accountName;
		passwordField = accountPwd;
	}
	
	public final void onClick(View view) {
		String username = accountField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// trim never returns null, so only the empty checks decide. A password made only of spaces
		// counts as empty.
		if(username != null && password != null && !username.equals("") && !password.equals(""))
			(new Thread(new LoginRunnable(this, username, password))).start();
	}
}
