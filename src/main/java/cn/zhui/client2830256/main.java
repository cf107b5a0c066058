/*
 * Start-up activity. onCreate binds the views, creates the shared static handler, latch and
 * preferences, computes the device token and starts a StartUpRunnable thread. Content is fetched
 * off the UI thread by loadContent, and showHome then fills the settings grid and group list and
 * schedules the splash fade. Because the handler and latch come from onCreate, every static helper
 * that posts or counts down needs onCreate to have run. An intent carrying RELOAD repeats the
 * fetch, and a failed fetch leads to an error dialog.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiConstants;
import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable;
import unnamed.HomeData;
import unnamed.IconLoadTask3;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemGroup;
import unnamed.PreferenceStore;
import unnamed.PushRegistrationRunnable;
import unnamed.StartUpRunnable;
import unnamed.StartupErrorDialog;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The launcher. A start thread resolves the login state and loads the home content; the grid, the
 * group list and the splash icon are then built on the UI thread.
 */
public class main extends Activity {

	/**
	 * Main-looper handler shared by the static helpers; it is null until onCreate runs.
	 */
	private static Handler handler;
	/**
	 * A one-count latch, created anew in each onCreate and released by the login result in
	 * onActivityResult.
	 */
	private static CountDownLatch latch;
	private static PreferenceStore prefs;
	public static boolean registered = false;
	public static String token = "";
	/** The home screen, which opens the groups and items that app links name. */
	public static main instance;

	public ImageLoader imageLoader = new ImageLoader();
	private PreferenceStore prefStore;
	private HomeData data = new HomeData();
	private View loadingView;
	private View progress;
	private ListView groupList;
	private GridView grid;
	private ImageView splashIcon;
	private FadeOutRunnable fadeOut = new FadeOutRunnable(this);
	private boolean iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		loadingView = findViewById(R.id.loading);
		progress = findViewById(R.id.progress);
		groupList = (ListView) findViewById(R.id.list);
		grid = (GridView) findViewById(R.id.grid);
		splashIcon = (ImageView) findViewById(R.id.splash_icon);
		((WebView) findViewById(R.id.web)).setDownloadListener(new DownloadStartListener(this));
		groupList.setOnItemClickListener(new ItemClickListener(this));

		handler = new Handler(Looper.getMainLooper());
		instance = this;
		latch = new CountDownLatch(1);
		prefs = new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(this));
		// The token is the package-name hash as unsigned hex, a dash, then ANDROID_ID. For
		// example, a hash of -1 masks to 4294967295, which gives "ffffffff-" followed by the ID.
		token = Long.toHexString(getPackageName().hashCode() & 0xffffffffL) + "-"
		        + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		// The start-up work runs on its own thread so it can block without freezing the UI.
		new Thread(new StartUpRunnable(this), "StartUp").start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			setLoadingState(this, true);
			// The fetch runs on a new thread while the progress indicator is shown.
			new Thread(loadContentRunnable(this)).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The login or registration started from the first-start choice: its login string is
		// taken up and the start thread carries on. A cancel leaves it empty, and the app ends.
		if (requestCode == 1) {
			ApiConstants.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
			if (resultCode == RESULT_OK && !ApiConstants.loginStr.equals("")) {
				registered = true;
				loadMain(this);
			} else {
				finish();
			}
			// The latch is counted down on success and on cancel alike, which releases whatever
			// waits on startupLatch().
			latch.countDown();
		}
	}

	public static Handler handler() {
		return handler;
	}

	public static CountDownLatch startupLatch() {
		return latch;
	}

	public static PreferenceStore prefs() {
		return prefs;
	}

	public static void setPrefStore(main a, PreferenceStore store) {
		a.prefStore = store;
	}

	public static PreferenceStore prefStore(main a) {
		return a.prefStore;
	}

	/** Work that follows a login: the push binding and the background service. */
	public static void loadMain(Context context) {
		new Thread(new PushRegistrationRunnable(context.getApplicationContext())).start();
	}

	/** Fetches the home content, then builds the home screen on the UI thread. */
	public static void loadContent(final main a) {
		// This blocks the calling thread for the fetch; the views are touched only inside the
		// posted runnable.
		final HomeData home = ApiClient.fetchHome(a);
		if (MyApplication.styleId != 26) {
			// the last cell gives way to the option list
			home.settings.items.add(new ActionItem());
		}
		handler.post(new Runnable() {
			public void run() {
				a.showHome(home);
			}
		});
	}

	private void showHome(HomeData home) {
		// Fields are copied into the existing data object, and its items list is refilled in
		// place. Code holding data(a) or that list therefore sees the new content.
		data.hideAccount = home.hideAccount;
		data.groups = home.groups;
		data.settings.mode = home.settings.mode;
		data.settings.iconUrl = home.settings.iconUrl;
		data.settings.items.clear();
		data.settings.items.addAll(home.settings.items);
		grid.setAdapter(new ItemAdapter(this, this, data.settings.items));
		ArrayList<String> titles = new ArrayList<String>();
		for (Object group : data.groups) {
			// Each group's title is its first item's title, so every group needs at least one
			// item.
			titles.add(((ActionItem) ((ItemGroup) group).items.get(0)).title);
		}
		groupList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		setLoadingState(this, false);
		// Removing any queued fade first means only the fade scheduled below runs.
		handler.removeCallbacks(fadeOut);
		// With an icon URL and no icon loaded yet, the icon is fetched and the fade waits 3000 ms;
		// otherwise the fade is posted at once.
		if (data.settings.iconUrl.length() > 0 && !iconLoaded) {
			new IconLoadTask3(this, this, splashIcon, data.settings.items)
			        .execute(new String[] { data.settings.iconUrl });
			handler.postDelayed(fadeOut, 3000);
		} else {
			handler.post(fadeOut);
		}
	}

	public static Runnable loadContentRunnable(final main a) {
		return new Runnable() {
			public void run() {
				try {
					loadContent(a);
				} catch (Exception e) {
					// On any exception from the fetch, the error is logged, the progress is hidden
					// and an error dialog is posted along with a new StartUpRunnable.
					ApiClient.log("main", "loadContent: " + e);
					setLoadingState(a, false);
					handler.post(new StartupErrorDialog(new StartUpRunnable(a), e));
				}
			}
		};
	}

	public static void setLoadingState(final main a, final boolean loading) {
		handler.post(new Runnable() {
			public void run() {
				// Turning loading on shows both views; turning it off hides only the progress and
				// leaves loadingView as it is.
				if (loading) {
					a.loadingView.setVisibility(View.VISIBLE);
				}
				a.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
			}
		});
	}

	public static View loadingView(main a) {
		return a.loadingView;
	}

	public static Runnable fadeOutRunnable(main a) {
		return a.fadeOut;
	}

	public static void setIconLoaded(main a, boolean loaded) {
		a.iconLoaded = loaded;
	}

	public static HomeData data(main a) {
		return a.data;
	}

	public static AdapterView getGrid(main a) {
		return a.grid;
	}

	public static boolean canShowBadge(main a) {
		return MyApplication.styleId == 26;
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are checked, and a match needs the exact class name.
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

}
