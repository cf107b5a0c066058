/*
 * Runs on a worker thread. It sends the password and new name URL-encoded to the username-edit
 * page, parses the reply as a LoginResponse and posts its message to the activity's handler. On
 * success it stores the returned login string in ApiConstants.loginStr and in the "login"
 * preferences together with the new username, then finishes the activity. Exceptions are posted as
 * an error runnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2830256.ChangeUsernameActivity;

import java.net.URLEncoder;

/*
 * Purpose: Connects to the server to update the username
 */
final class ChangeUsernameRunnable implements Runnable {
	final ChangeUsernameClickListener parent;
	
	ChangeUsernameRunnable(ChangeUsernameClickListener newParent) {
		parent = newParent;
	}
	
	public final void run() {
		final ChangeUsernameActivity activity;
		LoginResponse response;
		try
		{
			String password = parent.passwordField.getText().toString();
			String newName = parent.newField.getText().toString();
			activity = parent.parent.activity;
			String href = ApiConstants.getServerUrl(activity, "") + "/passport/UserNameEdit." + ApiConstants.pageExtension + "?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newName) + ApiConstants.getCommonParams(activity);
			response = new LoginResponse(HttpClient.request(activity, href, 0, false, true));
			final String message = response.result.message;
			ChangeUsernameActivity.getHandler(parent.parent.activity).post(new ChangeUsernameResultRunnable(this, message));
			// The message is already posted, so the user sees it both on success and on failure.
			if(response.result.success) {
				ApiConstants.loginStr = response.loginStr;
				SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginStr);
				editor.putString("username", newName);
				editor.commit();
				parent.parent.activity.finish();
			}
		}
		catch(Exception e) {
			ChangeUsernameActivity.getHandler(parent.parent.activity).post(new ChangeUsernameErrorRunnable(this, e));
		}
	}
}
