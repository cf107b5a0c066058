/*
 * Robolectric tests of the notification path. After login the home activity starts a checking
 * service, which asks the server for notices, posts a notification for a new one, and lets the
 * server count what the demo user has seen. hours() must run before a service starts, since it
 * sets the preference window that decides whether a notice is shown now or held. In socket mode,
 * registration binds a token at the server and in the prefs, then starts TuisongService to pull
 * notices.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2830256.CheckNewService;
import cn.zhui.client2830256.main;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** Sets the notification hours to the present one, or to the next when awake is false. */
	static void hours(boolean awake) {
		// Current hour plus one when not awake, taken mod 24 below: at 23 with awake false start
		// is "0" and end "1"; with awake true start is "23" and end "0".
		int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) + (awake ? 0 : 1);
		// commit() writes synchronously, so a service started next already sees the window.
		android.preference.PreferenceManager.getDefaultSharedPreferences(Stand.app()).edit()
		        .putString("starttime", "" + hour % 24).putString("endtime", "" + (hour + 1) % 24).commit();
	}

	/** After login the http-mode service starts and notifies what is new, once. */
	@Test
	public void serviceNotifiesNewNotice() throws Exception {
		StandInServer server = Stand.server();
		Stand.loggedIn();
		hours(true);
		main a = Robolectric.buildActivity(main.class).setup().get();
		// peek leaves the service intent queued; the next line takes it.
		Stand.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), started.getComponent().getClassName());
		ApiConstants.loginStr = "demo-login-0001";
		server.state.getJSONArray("notices").put(new JSONObject().put("text", "New arrivals"));
		// The service is built from the intent main started and run by hand.
		Robolectric.buildService(CheckNewService.class, started).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
		Stand.waitFor(() -> shadowOf(nm).size() == 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("New arrivals", n.extras.getString(Notification.EXTRA_TEXT));
		// Masks out the vibrate bit to check it is set among the notification's defaults.
		assertEquals(Notification.DEFAULT_VIBRATE, n.defaults & Notification.DEFAULT_VIBRATE);
		JSONObject demo = StandInServer.find(server.state.getJSONArray("users"), "username", "demo");
		// The server's seen counter for demo equals the number of notices, so the notice counts as
		// delivered.
		assertEquals(server.state.getJSONArray("notices").length(), demo.getInt("seen"));
	}

	/** In socket mode, the token is bound once, and the push client pulls what is new by it. */
	@Test
	public void socketModeBindsTokenAndPulls() throws Exception {
		StandInServer server = Stand.server();
		Stand.loggedIn();
		hours(true);
		Robolectric.buildActivity(main.class).setup();
		// getNextStartedService takes the service main started out of the queue, so the intent
		// read after registration is the one registration started.
		Stand.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null);
		ApiConstants.loginStr = "demo-login-0001";
		final android.content.res.Resources res = Stand.app().getResources();
		// Wraps the app so that R.string.push reads "socket" while every other string comes from
		// the real resources; handing this context to registration selects socket mode.
		Context socket = new android.content.ContextWrapper(Stand.app()) {
			@Override
			public android.content.res.Resources getResources() {
				return new android.content.res.Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == cn.zhui.client2830256.R.string.push ? "socket" : res.getString(id);
					}
				};
			}
		};
		// run() is called on the test thread, so the binding is done before the asserts.
		new PushRegistrationRunnable(socket).run();
		JSONObject demo = StandInServer.find(server.state.getJSONArray("users"), "username", "demo");
		// main.token is stored both at the server on the demo user and in the prefs under TSID.
		assertEquals(main.token, demo.getString("token"));
		assertEquals(main.token, main.prefs().getString("TSID"));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(cn.zhui.push.TuisongService.class.getName(), started.getComponent().getClassName());
		server.state.getJSONArray("notices").put(new JSONObject().put("text", "Sale today"));
		Robolectric.buildService(cn.zhui.push.TuisongService.class, started).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) Stand.app().getSystemService(Context.NOTIFICATION_SERVICE);
		Stand.waitFor(() -> shadowOf(nm).size() == 1);
		assertEquals("Sale today", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
	}

	/** With the local settings, outside the notification hours the notice waits for later. */
	@Test
	public void quietHoursHoldNotice() throws Exception {
		StandInServer server = Stand.server();
		ApiConstants.loginStr = "demo-login-0001";
		// The window starts at the next hour, so the current hour falls outside it.
		hours(false);
		JSONObject demo = StandInServer.find(server.state.getJSONArray("users"), "username", "demo");
		server.state.getJSONArray("notices").put(new JSONObject().put("text", "Later"));
		// Remembered so the end can show the server counted nothing more as seen.
		int seen = demo.optInt("seen");
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		// Gives the service time to act before checking that it posted nothing.
		Thread.sleep(500);
		Stand.waitFor(() -> true);
		NotificationManager nm = (NotificationManager) Stand.app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());
		assertEquals(seen, demo.optInt("seen"));
	}

}
