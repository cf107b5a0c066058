/*
 * Robolectric tests of the shake screen. Each test opens the screen from the home activity through
 * ItemLauncher, registers an accelerometer before the screen resumes, then sends one strong sensor
 * reading and checks the shown result and the server's recorded state. setUp prepares the server
 * and a logged-in user before every test, and shake() depends on the accelerometer that open()
 * registered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so every screen opened below finds the server and a logged-in
		// user.
		Stand.server();
		Stand.loggedIn();
	}

	/** Opens the shake screen as the home grid's item does, with an accelerometer. */
	private BaseActivity open(String zid) {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 517;
		item.zid = zid;
		ItemLauncher.launch(home, item, null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, intent).create();
		// The sensor is added after create() but before start and resume, so it is registered by
		// the time the activity resumes; without it shake() would find no accelerometer to send
		// from.
		shadowOf(sensors(c.get())).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		c.start().resume().visible();
		// Runs the main looper's pending work so anything posted while resuming finishes before
		// the first shake.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return c.get();
	}

	private static SensorManager sensors(Context a) {
		return (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
	}

	private static void shake(BaseActivity a) {
		SensorManager sm = sensors(a);
		Sensor acc = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// An x reading of 30 on top of 9.8 gravity on z is far above a resting device; both tests
		// rely on the screen taking this one event as a shake.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] { 30f, 0f, 9.8f }).build());
	}

	private static String text(BaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Each shake shows the pool's next item in its card; a tap opens the item's action. */
	@Test
	public void shakeShowsNextItemAndOpensIt() throws Exception {
		final BaseActivity a = open("shake1");
		shake(a);
		Stand.waitFor(() -> a.findViewById(R.id.shake_result).getVisibility() == View.VISIBLE);
		assertEquals("Green tea", text(a, R.id.shake_product_name));
		assertEquals("¥12.50", text(a, R.id.shake_product_price));
		a.findViewById(R.id.shake_product).performClick();
		assertEquals(main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		shake(a);
		Stand.waitFor(() -> a.findViewById(R.id.shake_post).isShown());
		assertEquals("Ann:", text(a, R.id.shake_post_author));
		assertEquals(View.GONE, a.findViewById(R.id.shake_product).getVisibility());
		// The server counts turns per pool zid, so the two shakes above on "shake1" leave 2.
		assertEquals(2, Stand.server().state.getJSONObject("shake").getJSONObject("turns").getInt("shake1"));
	}

	/** An empty pool: the error dialog, and the next shake asks again. */
	@Test
	public void nothingFoundShowsErrorAndAllowsRetry() throws Exception {
		final BaseActivity a = open("none");
		shake(a);
		AlertDialog d = Stand.alert();
		assertEquals(a.getString(R.string.shake_failed), shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Stand.waitFor(() -> !d.isShowing());
		// Forgets the dialog already shown so the wait below only succeeds on a dialog opened by
		// the second shake.
		ShadowAlertDialog.reset();
		shake(a);
		Stand.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Nothing was found on either shake, so the result card never became visible.
		assertEquals(View.GONE, a.findViewById(R.id.shake_result).getVisibility());
	}

}
