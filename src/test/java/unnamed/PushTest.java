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

	/** J8: after login the http-mode service starts and notifies what is new, once. */
	@Test
	public void serviceNotifiesNewNotice() throws Exception {
		StandInServer server = Stand.server();
		Stand.loggedIn();
		main a = Robolectric.buildActivity(main.class).setup().get();
		Stand.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), started.getComponent().getClassName());
		ApiConstants.loginStr = "demo-login-0001";
		Robolectric.buildService(CheckNewService.class, started).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
		Stand.waitFor(() -> shadowOf(nm).size() == 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Welcome to the shop", n.extras.getString(Notification.EXTRA_TEXT));
		JSONObject demo = StandInServer.find(server.state.getJSONArray("users"), "username", "demo");
		assertEquals(server.state.getJSONArray("notices").length(), demo.getInt("seen"));
	}

}
