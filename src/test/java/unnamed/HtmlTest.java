/*
 * Robolectric tests for the two web-app screens, HtmlModeActivity and PhoneGap. Each is opened the
 * way a home item opens it: an ActionItem is launched from main, and whatever activity that starts
 * is built. Tests then drive the floating buttons with synthesized touch events, call the web
 * view's chrome client callbacks directly, and check dialogs, started intents and view visibility.
 * Page loads and icons that arrive later are polled with Stand.waitFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.zhui.client2830256.HtmlModeActivity;
import cn.zhui.client2830256.PhoneGap;
import cn.zhui.client2830256.PhoneGapZhuiPlugin;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HtmlTest {

	@Before
	public void setUp() throws Exception {
		Stand.server();
		Stand.loggedIn();
	}

	/** Opens a web app as its home grid item does. */
	private static <T extends Activity> T open(Class<T> type, int actionType, String zid) {
		// Builds a fresh main on every call, so two opens in one test use separate home screens.
		// The given class is then built with the started intent, whatever component that intent
		// names.
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.zid = zid;
		ItemLauncher.launch(home, item, null);
		return Robolectric.buildActivity(type, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static void touch(View v, int action, float y) {
		// Sends one event at x 1 and the given y, with both times 0 and no meta state. Going
		// through dispatchTouchEvent lets the view's touch listener and onTouchEvent both see it.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0));
	}

	private static void tap(View v) {
		// Down and up at the same y, so no distance is travelled between them.
		touch(v, MotionEvent.ACTION_DOWN, 100);
		touch(v, MotionEvent.ACTION_UP, 100);
	}

	private static String started(Activity a) {
		// Consumes the next started intent, so two calls read two different starts; with nothing
		// started it fails with a NullPointerException.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** The start page from the stand-in; the menu button opens the menu bar, a touch on the page brings the buttons back; back asks to exit. */
	@Test
	public void htmlModeShowsPageMenuAndExitQuestion() throws Exception {
		final HtmlModeActivity a = open(HtmlModeActivity.class, 816, "web1");
		Stand.waitFor(() -> shadowOf(a.webView).getLastLoadedUrl() != null);
		// The page is fetched again through HttpClient to check its content, since the shadow web
		// view records the loaded URL but renders nothing.
		String page = HttpClient.request(a, shadowOf(a.webView).getLastLoadedUrl(), 0, false, false);
		assertTrue(page.contains("<h1>Welcome</h1>") && page.contains("Visits: "));
		// The top bar stays hidden here. The menu button opens the menu bar and hides the back
		// button while the bar is open.
		assertEquals(View.GONE, HtmlModeActivity.getTopBar(a).getVisibility());
		tap(HtmlModeActivity.getMenuFloatButton(a));
		assertEquals(View.VISIBLE, HtmlModeActivity.getMenuBar(a).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getBackFloatButton(a).getVisibility());
		// A tap on the page closes the menu and brings both floating buttons back.
		tap(a.webView);
		assertEquals(View.VISIBLE, HtmlModeActivity.getMenuFloatButton(a).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getBackFloatButton(a).getVisibility());
		tap(HtmlModeActivity.getBackFloatButton(a));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.confirm_exit), shadowOf(d).getMessage().toString());
		// Answering no keeps the activity. With canGoBack set, the next back tap must go back once
		// in the web view instead of asking again.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Stand.waitFor(() -> !d.isShowing());
		shadowOf(a.webView).setCanGoBack(true);
		tap(HtmlModeActivity.getBackFloatButton(a));
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
		Stand.waitFor(() -> HtmlModeActivity.getHintView(a).getVisibility() == View.GONE);
	}

	/** A page's alert shows in a dialog that only its button closes. */
	@Test
	public void pageAlertShowsDialog() throws Exception {
		HtmlModeActivity a = open(HtmlModeActivity.class, 816, "web1");
		// The alert is called directly with an empty URL and a JsResult whose callback does
		// nothing.
		shadowOf(a.webView).getWebChromeClient().onJsAlert(a.webView, "", "Saved",
		        new android.webkit.JsResult(r -> { }));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(d).getMessage().toString());
		// The title comes from msg_privacycheck, and the dialog cannot be dismissed by back or by
		// a touch outside it.
		assertEquals(a.getString(R.string.msg_privacycheck), shadowOf(d).getTitle().toString());
		assertTrue(!shadowOf(d).isCancelable());
	}

	/** A page's file input: the image chooser (request 1); the picked file reaches the page. */
	@Test
	public void fileChooserHandsPickedFileToPage() throws Exception {
		HtmlModeActivity a = open(HtmlModeActivity.class, 816, "web1");
		// A one-slot array holds the URIs because the lambda cannot assign to a local variable,
		// only to the array's contents.
		final android.net.Uri[][] got = new android.net.Uri[1][];
		shadowOf(a.webView).getWebChromeClient().onShowFileChooser(a.webView, uris -> got[0] = uris,
		        new android.webkit.WebChromeClient.FileChooserParams() {
			        public int getMode() { return 0; }
			        public String[] getAcceptTypes() { return new String[] { "image/png" }; }
			        public boolean isCaptureEnabled() { return false; }
			        public CharSequence getTitle() { return null; }
			        public String getFilenameHint() { return null; }
			        public Intent createIntent() { return null; }
		        });
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// The picked URI is returned to the chooser's request and reaches the callback. The
		// activity must then clear its stored callback to null.
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("file:///sdcard/a.png")));
		assertEquals("file:///sdcard/a.png", got[0][0].toString());
		assertEquals(null, HtmlModeActivity.getUploadCallback(a));
	}

	/** Dragging the menu button moves both buttons, side by side, and does not open the menu. */
	@Test
	public void draggingMenuButtonDoesNotOpenMenu() throws Exception {
		HtmlModeActivity a = open(HtmlModeActivity.class, 816, "web1");
		View menu = HtmlModeActivity.getMenuFloatButton(a);
		int top = menu.getTop();
		// Down at y 300, a move to 200 and up at 200 make a 100-pixel drag upward, so the tops of
		// both buttons must decrease by 100 while the menu bar stays hidden.
		touch(menu, MotionEvent.ACTION_DOWN, 300);
		touch(menu, MotionEvent.ACTION_MOVE, 200);
		touch(menu, MotionEvent.ACTION_UP, 200);
		assertEquals(top - 100, menu.getTop());
		assertEquals(top - 100, HtmlModeActivity.getBackFloatButton(a).getTop());
		// The back button must sit at or right of the menu button's right edge, so the two never
		// overlap.
		assertTrue(HtmlModeActivity.getBackFloatButton(a).getLeft() >= menu.getRight());
		assertEquals(View.GONE, HtmlModeActivity.getMenuBar(a).getVisibility());
	}

	/** The hint icon loads, and a tap opens the web app's first item. */
	@Test
	public void hintIconOpensFirstItem() throws Exception {
		final HtmlModeActivity a = open(HtmlModeActivity.class, 816, "web1");
		final ImageView hint = (ImageView) HtmlModeActivity.getHintView(a);
		// Waiting for the click listener and then checking that the icon latch has counted down to
		// 0 confirms the icon load finished before the tap.
		Stand.waitFor(() -> hint.hasOnClickListeners());
		assertEquals(0, HtmlModeActivity.getIconLatch().getCount());
		hint.performClick();
		assertEquals(View.GONE, hint.getVisibility());
		// The tap must hide the hint and start main.
		assertEquals(main.class.getName(), started(a));
	}

	/** Splash with its icon, the plug-in and the start page; the splash fades after its delay. */
	@Test
	public void phoneGapShowsSplashThenPage() throws Exception {
		final PhoneGap a = open(PhoneGap.class, 818, "gap1");
		// The web view is created after start, so both its existence and a loaded URL are polled.
		Stand.waitFor(() -> PhoneGap.getWebView(a) != null && shadowOf(PhoneGap.getWebView(a)).getLastLoadedUrl() != null);
		// The loaded URL must end with the page path built from the item's zid, gap1.
		assertTrue(shadowOf(PhoneGap.getWebView(a)).getLastLoadedUrl().endsWith("/html/Page.aspx?ZID=gap1&P=0"));
		// The plug-in must be registered with the web view's plugin manager under the name
		// PhoneGapZhuiPlugin.
		assertTrue(PhoneGap.getWebView(a).pluginManager.getService("PhoneGapZhuiPlugin") instanceof PhoneGapZhuiPlugin);
		assertTrue(PhoneGap.getSplashImage(a).getDrawable() != null);
		assertEquals(View.VISIBLE, PhoneGap.getSplashView(a).getVisibility());
		// The splash is visible at first and then polled until hidden, which lets its delay run
		// out.
		Stand.waitFor(() -> PhoneGap.getSplashView(a).getVisibility() == View.GONE);
	}

	/** The splash icon opens the first item; a touch on the splash removes it at once. */
	@Test
	public void phoneGapIconAndTouchEndSplash() throws Exception {
		final PhoneGap a = open(PhoneGap.class, 818, "gap1");
		Stand.waitFor(() -> PhoneGap.getWebView(a) != null);
		PhoneGap.getSplashImage(a).performClick();
		assertEquals(main.class.getName(), started(a));
		assertEquals(View.GONE, PhoneGap.getSplashView(a).getVisibility());
		// A second activity is opened for the touch case, because the image click already hid the
		// first one's splash.
		final PhoneGap b = open(PhoneGap.class, 818, "gap1");
		Stand.waitFor(() -> PhoneGap.getWebView(b) != null);
		// A single down event on the splash view must hide it at once.
		touch(PhoneGap.getSplashView(b), MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, PhoneGap.getSplashView(b).getVisibility());
	}

}
