/*
 * Runs on a worker thread. It sends the trimmed account and password URL-encoded to the login page
 * and parses a LoginResponse. On success it stores the login string in ApiConstants.loginStr and
 * in the "login" preferences with the username, blanks the saved password, sets RESULT_OK and
 * finishes the activity. A failed response or an exception is posted to the activity's handler
 * instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.zhui.client2830256.LoginActivity;

import java.net.URLEncoder;

/*
 * Purpose: Logs the user into the server
 */
final class LoginRunnable implements Runnable {
	final LoginClickListener parent;
	private String username;
	private String password;
	
	LoginRunnable(LoginClickListener newParent, String account, String pwd) {
		parent = newParent;
		username = account;
		password = pwd;
	}
	
	public final void run() {
		LoginResponse response;
		try
		{
			LoginActivity activity = parent.parent.activity;
			String href = ApiConstants.getServerUrl(activity, "") + "/passport/UserLogin." + ApiConstants.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + ApiConstants.getCommonParams(activity);
			response = new LoginResponse(HttpClient.request(activity, href, 0, false, true));
			// Nothing is posted on success; the activity simply closes with RESULT_OK.
			if(response.result.success) {
				ApiConstants.loginStr = response.loginStr;
				android.content.SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginStr);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				parent.parent.activity.setResult(Activity.RESULT_OK);
				parent.parent.activity.finish();
			} else {
				LoginActivity.getHandler(parent.parent.activity).post(new LoginResultRunnable(this, response));
			}
		}
		catch(Exception e) {
			LoginActivity.getHandler(parent.parent.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
