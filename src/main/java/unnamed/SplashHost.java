package unnamed;

import cn.zhui.client2830256.PhoneGap;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * Starts a PhoneGap web app off the UI thread: fetches its splash settings, lays the splash out,
 * waits for its icon, then makes the web view with the app's plug-in, loads the start page and
 * schedules the splash's removal, each step on the UI thread.
 */
public final class SplashHost implements Runnable {
	final PhoneGap activity;

	public SplashHost(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			JSONObject app = ApiClient.loadWebApp(activity, activity.getIntent().getStringExtra("ZID"));
			activity.config.splashType = app.optInt("splashType");
			activity.config.iconUrl = app.optString("iconUrl");
			activity.config.items = ActionItem.list(app.optJSONArray("items"));
			activity.config.delayMillis = app.optInt("delayMillis");
			activity.config.backgroundColor = (int) app.optLong("backgroundColor");
			activity.config.touchToDismiss = app.optBoolean("touchToDismiss");
		} catch (Exception e) {
			ApiClient.log("SplashHost", "no splash settings: " + e);
			activity.config.splashType = 2;
		}
		activity.runOnUiThread(new SplashLayoutTask(this));
		if (activity.config.splashType == 0 || activity.config.splashType == 1) {
			try {
				PhoneGap.getIconLatch().await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				return;
			}
		}
		activity.runOnUiThread(new RegisterPluginRunnable(this));
		activity.runOnUiThread(new LoadUrlRunnable(this));
		activity.runOnUiThread(new DelayedRemoveRunnable(this));
	}

}
