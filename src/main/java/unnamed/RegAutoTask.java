package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

/**
 * Registers an account automatically in the background. On success it shows the new
 * credentials once, saves the login string and user name (not the password) in the "login"
 * preferences and releases the startup latch.
 */
public final class RegAutoTask extends AsyncTask<Object, Object, Object> {

	RegResult result;
	Context context;
	private boolean succeeded = false;
	private String title;

	public RegAutoTask(Context context) {
		this.context = context;
	}

	protected final Object doInBackground(Object... args) {
		try {
			String url = ApiConstants.getServerUrl(context, "") + "/passport/" + "UserRegAuto."
			        + ApiConstants.pageExtension + "?DevName=" + context.getString(R.string.china_mode);
			url += ApiConstants.getCommonParams(context);

			String json = HttpClient.request(context, url, 0, false, true);

			result = new RegResult(json);
			// If the request or the parsing throws, succeeded stays false. Title and result may
			// then be missing.
			succeeded = result.response.succeeded;
			title = result.response.title;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return succeeded;
	}

	protected final void onPostExecute(Object data) {
		if (succeeded) {
			ApiConstants.loginStr = result.loginStr;

			// The dialog showing the new username and password appears only when demo_frame is
			// empty.
			if (context.getString(R.string.demo_frame).equals("")) {
				new AlertDialog.Builder(context)
				        .setIcon(R.drawable.ic_dialog_info)
				        .setTitle(title)
				        .setMessage(
				                context.getString(R.string.auto_reg_auto) + "：\n"
				                        + "\n" + context.getString(R.string.username)
				                        + "：" + result.username + "\n" + context.getString(R.string.password)
				                        + "：" + result.password + "\n" + "\n"
				                        + context.getString(R.string.auto_reg_status_hint))
				        .show();
			}

			SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();

			editor.putString("loginstr", result.loginStr);
			editor.putString("username", result.username);
			editor.putString("password", "");

			// commit writes synchronously, so the login is stored before loadMain runs and
			// the latch is released.
			editor.commit();

			main.registered = true;
			ApiClient.log("reg success");

			main.loadMain(context);
			// This lets the startup thread blocked in await carry on.
			main.startupLatch().countDown();
			ApiClient.log("AppDebug", "latch.countDown()");
		} else {
			// A retry is posted only for a reply that was parsed but did not succeed. If no result
			// was built, nothing happens.
			if (result != null) {
				main.handler().post(new RetryRunnable(this));
			}
		}

		super.onPostExecute(data);
	}

}
