/*
 * Robolectric tests for the home screen and the screens it starts: grid and list clicks, the web
 * view's download prompt, and status messages shown through AlertDialogActivity. They also cover a
 * group page's side panel and application start-up without a network. Each test builds main after
 * setUp has run the server and login, triggers a click or callback, and reads the started intent
 * from the shadow activity. Often it then builds the target activity from that intent. Work posted
 * by clicks is flushed by idling the main looper before intents are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.AlertDialogActivity;
import cn.zhui.client2830256.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() throws Exception {
		// Server and login are set up before every test, so main always starts logged in.
		Stand.server();
		Stand.loggedIn();
	}

	/** A grid cell opens its item (type 100 goes back to the home screen). */
	@Test
	public void gridCellOpensItem() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = StartTest.homeGrid(a);
		// The intent for the first grid cell must target main with FLAG_ACTIVITY_CLEAR_TOP. The
		// flag is tested with a mask because other flags may be set too.
		grid.getChildAt(0).performClick();
		// Idling the main looper runs the work the click posted, and that work is what starts the
		// intent.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(main.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/** A group row opens its first item, passing the whole group; the page lists it. */
	@Test
	public void groupRowOpensFirstItemWithGroup() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		StartTest.homeGrid(a);
		ListView list = (ListView) a.findViewById(R.id.list);
		// Position 1 and id 1 click the second row. Its intent carries the group's first item plus
		// the whole group of three.
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("Module pages", ((ActionItem) next.getSerializableExtra("ActionItem")).title);
		assertEquals(3, ((InnerItem) next.getSerializableExtra("InnerItem")).group.items.size());
		// The page built from that intent must list all three group items in its panel.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		assertEquals(3, ((ListView) page.findViewById(R.id.panel)).getAdapter().getCount());
	}

	/** A download in the home web view asks first; Yes hands the URL to the system. */
	@Test
	public void downloadAsksBeforeOpening() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		WebView web = (WebView) a.findViewById(R.id.web);
		// The listener is called directly, as the web view would call it for a download link, with
		// empty user agent, content disposition and mime type and a length of 1.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/f.apk", "", "", "", 1);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.download_msg), shadowOf(ask).getMessage().toString());
		// Yes hands the URL to the system as an ACTION_VIEW intent once the looper has run.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:18080/f.apk", view.getDataString());
	}

	/** A status with actions opens the message screen, whose OK opens the action. */
	@Test
	public void messageWithActionOpensAlertScreen() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		ActionResult status = new ActionResult(
		        "{\"success\":true,\"message\":\"Saved\",\"actions\":[{\"actionType\":100}]}");
		ItemLauncher.showMessage(a, status.message, status);
		Intent intent = shadowOf(a).getNextStartedActivity();
		// The message screen is built from the intent that showMessage started. It shows its
		// dialog during setup, and that dialog is read next.
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(main.class.getName(), shadowOf(alert).getNextStartedActivity().getComponent().getClassName());
	}

	/** A status whose action carries result code 8 goes back to the home screen asking it to reload. */
	@Test
	public void alertCodeEightReloadsHome() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		ItemLauncher.showMessage(a, "Done", new ActionResult(
		        "{\"success\":true,\"message\":\"Done\",\"actions\":[{\"actionType\":100,\"uiControl\":8}]}"));
		// uiControl 8 must turn into a RELOAD extra set to true. The default false is returned
		// when the extra is missing, so its absence fails the test.
		Intent intent = shadowOf(a).getNextStartedActivity();
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(shadowOf(alert).getNextStartedActivity().getBooleanExtra("RELOAD", false));
	}

	/** The side panel of a group screen slides the page by the panel's width. */
	@Test
	public void panelSlidesPageOpen() throws Exception {
		ItemGroup group = new ItemGroup();
		group.items.add(new ActionItem());
		group.items.add(new ActionItem());
		// The InnerItem is built directly from a two-item group, so the page is opened without
		// going through the home screen.
		Intent intent = new Intent(Stand.app(), BaseActivity.class)
		        .putExtra("InnerItem", new InnerItem(true, group, null));
		BaseActivity b = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		b.findViewById(R.id.panel_toggle).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The width is read after the looper has idled, and the page's translation must reach
		// exactly that width. Polling allows a slide to finish first.
		int width = b.findViewById(R.id.panel).getWidth();
		Stand.waitFor(() -> b.findViewById(R.id.page).getTranslationX() == width);
	}

	/** Without a network the map SDK's error shows; the app resets its counters. */
	@Test
	public void mapErrorToastAndReset() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) Stand.app().getSystemService(
		        android.content.Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline before the application's start-up
		// runs again.
		shadowOf(cm).setActiveNetworkInfo(null);
		// messageCount is set to a nonzero value so that its reset to 0 can be seen.
		MyApplication.messageCount = 3;
		// onCreate is called again on the existing instance to rerun start-up in the offline
		// state.
		MyApplication.instance.onCreate();
		assertEquals(Stand.app().getString(R.string.map_error), ShadowToast.getTextOfLatestToast());
		Stand.waitFor(() -> MyApplication.messageCount == 0);
	}

}
