/*
 * Checks the WeShop login in the background. doInBackground requests the login check URL and wraps
 * the reply in a LoginResponse2. onPostExecute then either copies the user id, name and token into
 * MyApplication's static fields on success, or shows a server error message when no response
 * arrived.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.R;

public final class WeShopLoginCheckTask extends AsyncTask {
	private Context context;
	private LoginResponse2 result;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchLoginInfo();
	}

	@Override
	protected final void onPostExecute(Object data) {
		LoginResponse2 response = (LoginResponse2) data;
		if (response != null) {
			if (response.status.success) {
				// These values are read from this.result, the same object onPostExecute received
				// as data.
				MyApplication.loginUserId = this.result.userId;
				MyApplication.loginUserName = this.result.userName;
				MyApplication.loginToken = this.result.token;
			}
		} else {
			// The context is cast to Activity here, so the task must be created with an activity.
			ItemLauncher.showMessage((Activity) context, context
					.getString(R.string.server_error), null);
		}
		super.onPostExecute(response);
	}

	public WeShopLoginCheckTask(Context context) {
		this.context = context;
	}

	/**
	 * Any failure is only printed; the method then returns the result field, which is null unless
	 * an earlier call set it.
	 */
	private LoginResponse2 fetchLoginInfo() {
		try {
			final String url = ApiConstants.getServerUrl(context, "")
					+ "/weshop/login/WsUserLoginCheck."
					+ ApiConstants.pageExtension + "?"
					+ ApiConstants.getCommonParams(context);
			result = new LoginResponse2(
					HttpClient
							.request(context, url, 0, true, false));
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}
}
