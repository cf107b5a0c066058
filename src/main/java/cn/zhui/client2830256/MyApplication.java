/*
 * Holds process-wide state in static fields and tracks the open activities through lifecycle
 * callbacks. Each created activity is added to a list and removed when it is destroyed, and the
 * last resumed activity becomes currentActivity. onCreate also builds the IWXAPI object and
 * initialises the map manager with the key from resources. It then posts AppResetTask to the main
 * looper, so the task runs after onCreate has returned. exitApp finishes every tracked activity.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;

import unnamed.AppResetTask;
import unnamed.MyGeneralListener;

import java.util.ArrayList;

public class MyApplication extends Application {

	public static MyApplication instance;
	public static Activity currentActivity;
	public static boolean loggedIn = false;
	public static int styleId = 0;
	public static int messageCount = 0;
	public static IWXAPI wxApi;

	public boolean permissionGranted = true;
	public BMapManager mapManager;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();
	public static String firstSourceId;
	public static String secondSourceId;
	public static org.json.JSONObject userInfo;
	public static String loginUserId;
	public static String loginUserName;
	public static String loginToken;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so code reached from the rest of onCreate can already use it.
		instance = this;
		wxApi = new IWXAPI(this);
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.map_key), new MyGeneralListener());
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
				activities.add(activity);
			}
			public void onActivityResumed(Activity activity) {
				// Pausing or destroying an activity does not clear this, so it keeps the last
				// resumed activity.
				currentActivity = activity;
			}
			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}
			public void onActivityStarted(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {}
		});
		new Handler(Looper.getMainLooper()).post(new AppResetTask(this));
	}

	/** Ends every open screen and the map SDK before the process exits. */
	public void exitApp() {
		// Walks a copy, so removals made by onActivityDestroyed cannot change the list being
		// iterated.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		mapManager.destroy();
	}

	/** Clears the state kept from a previous run: the counters and, unless kept, the login flags. */
	public static void resetState(MyApplication app, boolean keepLogin) {
		// The counter is always cleared. The login flag is cleared only when keepLogin is false.
		messageCount = 0;
		if (!keepLogin) {
			loggedIn = false;
		}
	}

}
