/*
 * Reads the saved login string, chooses a startup path, waits on the startup latch and then loads
 * content if a login string is set. With no saved login, it only posts the no-registration dialog
 * or automatic registration to the main handler and does not count the latch down itself. Any
 * exception clears the loading state and posts a startup error dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

public final class StartUpRunnable implements Runnable {

	final main activity;

	public StartUpRunnable(main activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			ApiClient.log("AppDebug", "StartUpMonitor:ReadyLoadContent_First");

			main.handler()
			        .post(new ReadyLoadRunnable(this));

			SharedPreferences prefs = activity.getSharedPreferences("login",
			        Context.MODE_PRIVATE);

			main.setPrefStore(activity, new PreferenceStore(prefs));

			String loginStr = main.prefStore(activity).getString("loginstr");
            ApiConstants.loginStr = loginStr;
			
			// Both branches with a non-empty login string load the main data and count the latch
			// down here. This one also sets the registered flag while it is still false.
			if (!loginStr.equals("") && !main.registered) {
				ApiClient.log("has reg");
				
				main.registered = true;
				
				ApiConstants.loginStr = loginStr;

				main.loadMain(activity);
                
                main.startupLatch().countDown();
                ApiClient.log("AppDebug", "latch.countDown()");
			} else if (loginStr.equals("")
			        && activity.getString(R.string.demo_frame).equals("")) {
				ApiClient.log("no reg,no reg");
				
				main.handler().post(new NoRegDialogListener(this));
			} else if (loginStr.equals("")
			        && !activity.getString(R.string.demo_frame).equals("")) {
				ApiClient.log("no reg,auto reg");
				
				main.handler().post(new AutoRegRunnable(this));
			} else {
				ApiClient.log("has login");
				
				ApiConstants.loginStr = loginStr;

				main.loadMain(activity);

				main.startupLatch().countDown();
				ApiClient.log("AppDebug", "latch.countDown()");
			}

			ApiClient.log("AppDebug", "latch.await()");

			main.startupLatch().await();
			ApiClient.log("AppDebug",
					"username = " + prefs.getString("username", ""));

			if (!ApiConstants.loginStr.equals("")) {
				main.loadContent(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			main.setLoadingState(activity, false);
			main.handler().post(new StartupErrorDialog(this, e));
			return;
		}
		
		ApiClient.log("AppDebug", "StartUpMonitor:ContentLoad_End");
	}

}
