package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.BMapManager;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	StandInServer server;

	@Before
	public void setUp() throws Exception {
		// `Stand.server()` first waits for start threads and async tasks left by an earlier test
		// and idles the main looper, so this test does not see their work.
		server = Stand.server();
	}

	static GridView homeGrid(main a) throws Exception {
		final GridView grid = (GridView) a.findViewById(R.id.grid);
		// Both conditions are needed: callers read `getChildAt(0)`, which is null until the grid
		// has laid out child views, not just received an adapter.
		Stand.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 1);
		return grid;
	}

	static String title(View cell) {
		return ((TextView) cell.findViewById(R.id.title)).getText().toString();
	}

	/** A stored login loads the home grid; the splash icon shows, then fades out. */
	@Test
	public void storedLoginShowsHomeGrid() throws Exception {
		Stand.loggedIn();
		final main a = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = homeGrid(a);
		assertEquals("Home", title(grid.getChildAt(0)));
		// The last cell may lie beyond the laid-out children, so it is built from the adapter
		// instead of read with `getChildAt`.
		assertEquals("More", title(grid.getAdapter().getView(grid.getCount() - 1, null, grid)));
		// The login string stored by `Stand.loggedIn()` must be copied into
		// `ApiConstants.loginStr` at start.
		assertEquals("demo-login-0001", ApiConstants.loginStr);
		ImageView icon = (ImageView) a.findViewById(R.id.splash_icon);
		Stand.waitFor(() -> icon.getDrawable() != null);
		// The icon is expected at 60% of the screen width: a 480 px wide screen gives 480 * 60 /
		// 100 = 288.
		assertEquals(a.getResources().getDisplayMetrics().widthPixels * 60 / 100,
		        icon.getDrawable().getIntrinsicWidth());
		// The loading view turning GONE is the end of the fade-out.
		Stand.waitFor(() -> main.loadingView(a).getVisibility() == View.GONE);
	}

	/** The automatic registration makes an account, shows it and loads the home screen. */
	@Test
	public void autoRegistrationCreatesAccount() throws Exception {
		// The count is taken before start, so the new account is the entry at index `users` once
		// the array has grown by one.
		int users = server.state.getJSONArray("users").length();
		main a = Robolectric.buildActivity(main.class).setup().get();
		Stand.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The neutral button of the first alert is the one that accepts automatic registration.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Stand.waitFor(() -> server.state.getJSONArray("users").length() == users + 1);
		JSONObject user = server.state.getJSONArray("users").getJSONObject(users);
		// The preference is written after the server adds the user, so this waits for it instead
		// of reading it at once.
		Stand.waitFor(() -> a.getSharedPreferences("login", 0).getString("loginstr", "").length() > 0);
		assertEquals(user.getString("loginStr"), a.getSharedPreferences("login", 0).getString("loginstr", ""));
		String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// The username must be followed by a line break in the message, so it shows on its own
		// line.
		assertTrue(shown.contains(user.getString("username") + "\n"));
		assertTrue(shown.contains(user.getString("password")));
		assertEquals("Home", title(homeGrid(a).getChildAt(0)));
	}

	/** A failed content load shows the error dialog; Retry loads the home screen. */
	@Test
	public void startupErrorOffersRetry() throws Exception {
		Stand.loggedIn();
		// Without "home" the content load fails. The removed value is kept and put back before
		// Retry, so the second load succeeds.
		Object home = server.state.remove("home");
		main a = Robolectric.buildActivity(main.class).setup().get();
		Stand.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.startup_error), shadowOf(error).getTitle().toString());
		server.state.put("home", home);
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("Home", title(homeGrid(a).getChildAt(0)));
	}

	/** In mode 0, tapping the splash icon opens the first item and hides the loading view. */
	@Test
	public void splashIconOpensFirstItem() throws Exception {
		Stand.loggedIn();
		// The `finally` block puts mode 1 back, so a later test does not start in mode 0.
		server.state.getJSONObject("home").put("mode", 0);
		try {
			main a = Robolectric.buildActivity(main.class).setup().get();
			ImageView icon = (ImageView) a.findViewById(R.id.splash_icon);
			Stand.waitFor(() -> icon.hasOnClickListeners());
			icon.performClick();
			// This is checked straight after the click with no wait, so hiding the loading view
			// must happen within the click.
			assertEquals(View.GONE, main.loadingView(a).getVisibility());
			// Opening the first item starts a new `main` activity.
			assertEquals(main.class.getName(),
			        shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		} finally {
			server.state.getJSONObject("home").put("mode", 1);
		}
	}

	/** The map key passes its check at start (code 0) with no error; a refused key shows the error. */
	@Test
	public void mapKeyCheckAtStart() throws Exception {
		Stand.loggedIn();
		Robolectric.buildActivity(main.class).setup();
		MyApplication app = MyApplication.instance;
		String error = app.getString(R.string.map_error);
		assertTrue(app.permissionGranted);
		assertFalse(ShadowToast.showedToast(error));
		// With an empty key, the stub's `init` reports permission code 300 and returns false.
		// `MyGeneralListener` must then clear `permissionGranted` and show the map error toast.
		assertFalse(new BMapManager(app).init("", new MyGeneralListener()));
		assertFalse(app.permissionGranted);
		assertTrue(ShadowToast.showedToast(error));
	}

}
