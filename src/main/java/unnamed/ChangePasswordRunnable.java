/*
 * Runs on a worker thread. It reads both password fields, sends them URL-encoded to the server's
 * password-edit page, and posts the server's message to the activity's handler so it is shown on
 * the UI thread. On success it blanks the saved password in the "login" preferences and finishes
 * the activity; any exception is posted as an error runnable instead.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2830256.ChangePasswordActivity;

import java.net.URLEncoder;

/*
 * Purpose: Sends the password change of the ChangePasswordActivity
 *          to the server. This particular code is very similar to
 *          ChangeUsernameRunnable.
 */
final class ChangePasswordRunnable implements Runnable 
{	
	final ChangePasswordClickListener parent;
	
	ChangePasswordRunnable(ChangePasswordClickListener newParent) {
		parent = newParent;
	}

	public final void run()
	{
		final ChangePasswordActivity activity;
		ServerResponse response;
		try
		{
			String oldPassword = parent.oldPasswordField.getText().toString();
			String newPassword = parent.newPasswordField.getText().toString();

			activity = parent.parent.activity;

			// URLEncoder.encode without a charset uses the platform default encoding. The common
			// parameters are appended after both query fields.
			String href = ApiConstants.getServerUrl(activity, "") + "/passport/UserPswEdit." + ApiConstants.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + ApiConstants.getCommonParams(activity);
			response = new ServerResponse(HttpClient.request(activity, href, 0, false, true));
			final String message = response.result.message;
			// The message is posted before the success check, so the user sees it whether or not
			// the change worked.
			ChangePasswordActivity.getHandler(parent.parent.activity).post(new ChangePasswordResultRunnable(this, message));

			if(response.result.success)
			{
				android.content.SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				parent.parent.activity.finish();
			}
		}
		catch(Exception e)
		{
			ChangePasswordActivity.getHandler(parent.parent.activity).post(new ChangePasswordErrorRunnable(this, e));
		}
	}
}
