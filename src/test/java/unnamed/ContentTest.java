/*
 * Opens content screens through ItemLauncher and the home grid against the server from
 * Stand.server() and checks what they show: HTML pages, a commodity page, a post with paged
 * comments and a person page. setUp logs in and sets ApiConstants.loginStr, so requests carry that
 * token. Several tests change an entry of the server's contentPages to force a new result or a
 * refusal, then set it back at the end; open, next and view chain a launch to the built activity
 * and its content view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.view.Menu;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client2830256.AlbumActivity;
import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;
import cn.zhui.client2830256.view.CommodityDetailPageView;
import cn.zhui.client2830256.view.ContentShowView;
import cn.zhui.client2830256.view.PersonDetailPageView;
import cn.zhui.client2830256.view.WeiboDetailPageView;
import cn.zhui.client2830256.view.InnerWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	@Before
	public void setUp() throws Exception {
		Stand.server();
		Stand.loggedIn();
		ApiConstants.loginStr = "demo-login-0001";
	}

	/** The screen a launch from this activity opened. */
	static BaseActivity next(Activity from) throws Exception {
		// Waits for a launch, since ItemLauncher may start it only after a fetch; the intent is
		// built as a plain BaseActivity, so unlike AccountTest.next its target class is not
		// checked.
		Stand.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static BaseActivity open(Activity from, String zid, int showType) throws Exception {
		// A type-1 action for zid; the tests use showType 0 for an HTML page, 2 for a commodity, 3
		// for a post and 301 for a person.
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.zid = zid;
		item.showType = showType;
		ItemLauncher.launch(from, item, null);
		return next(from);
	}

	static BaseActivity host() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	static String html(BaseActivity page) {
		// The HTML last given to loadDataWithBaseURL on the content view's WebView.
		return shadowOf(ContentShowView.getWebView(find(page))).getLastLoadDataWithBaseURL().data;
	}

	static ContentShowView find(BaseActivity page) {
		// The first child of R.id.content, which is a ContentShowView only for HTML pages.
		return (ContentShowView) ((android.view.ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
	}

	/** The "Tea fair" cell of the home grid opens its page, fitted to the screen. */
	@Test
	public void homeCellOpensContentPage() throws Exception {
		main a = Stand.tapHome("Tea fair");
		Stand.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		// The launch from the home cell carries FLAG_ACTIVITY_NO_HISTORY.
		assertTrue((shadowOf(a).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
		BaseActivity page = next(a);
		assertEquals("Spring tea fair", page.getTitle().toString());
		assertTrue(html(page).contains("Growers from six provinces"));
		// Fitting caps the width at the screen width minus 40 px, e.g. 440 px on a 480 px screen,
		// and OrgURL keeps the page's original address.
		assertTrue(html(page).contains("max-width:" + (page.screenWidth - 40) + "px"));
		assertEquals("http://news.example.com/fair", find(page).OrgURL);
	}

	/** A page the server doesn't have shows its message, and nothing opens. */
	@Test
	public void missingPageShowsServerMessage() throws Exception {
		BaseActivity from = host();
		ActionItem item = new ActionItem();
		// Only zid is set; the alert waited for must be one other than the LoadingDialog, its
		// message comes from the server and no activity starts.
		item.zid = "gone";
		ItemLauncher.launch(from, item, null);
		Stand.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
		        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		assertEquals("No such page", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, shadowOf(from).getNextStartedActivity());
	}

	/** The menu offers the original page, and switching optimisation off refetches as written. */
	@Test
	public void menuSwitchesOptimisation() throws Exception {
		BaseActivity page = open(host(), "news-1", 0);
		Menu menu = new RoboMenu(page);
		page.onPrepareOptionsMenu(menu);
		// A page with an original URL has three menu items; news-2 without one has two.
		assertEquals(3, menu.size());
		assertEquals("Original page", menu.findItem(R.id.content_menu_original).getTitle().toString());
		((RoboMenuItem) menu.findItem(R.id.content_menu_optimize)).click();
		// Switching optimisation off stores NoOptimize 1 in "htmlshow", opens a new page without
		// max-width and finishes the old one; the preferences are cleared afterwards so later
		// pages are optimised again.
		assertEquals(1, page.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0));
		BaseActivity plain = next(page);
		assertFalse(html(plain).contains("max-width"));
		assertTrue(page.isFinishing());
		page.getSharedPreferences("htmlshow", 0).edit().clear().commit();
		BaseActivity noOriginal = open(host(), "news-2", 0);
		menu = new RoboMenu(noOriginal);
		noOriginal.onPrepareOptionsMenu(menu);
		assertEquals(2, menu.size());
	}

	/** Web links load in the page and are recorded; app links open their page; Back returns through the recorded pages, then closes. */
	@Test
	public void pageLinksRouteThroughApp() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		BaseActivity page = open(host(), "news-1", 0);
		InnerWebView web = ContentShowView.getWebView(find(page));
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A plain web link is not overridden, so it loads in the WebView.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://news.example.com/fair"));
		client.doUpdateVisitedHistory(web, "http://news.example.com/fair", false);
		client.doUpdateVisitedHistory(web, ApiConstants.getServerUrl(page, "/content/Jump.aspx?to=1"), false);
		// Only the outside address is recorded in historyback; the server's Jump.aspx address is
		// not, leaving one entry.
		assertEquals(1, web.historyback.size());
		// A Jump link with ActionType and ZID is taken over by the app, and the page it opens is
		// started from the main activity built first, not from page.
		assertTrue(client.shouldOverrideUrlLoading(web, ApiConstants.getServerUrl(page, "/content/Jump.aspx?ActionType=1&ZID=news-2")));
		assertTrue(html(next(home)).contains("Orders ship within two days"));
		shadowOf(web).setCanGoBack(true);
		back(page);
		// With history available the first Back calls goBack once and drops the recorded entry;
		// the second Back finishes the page.
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(0, web.historyback.size());
		assertFalse(page.isFinishing());
		back(page);
		assertTrue(page.isFinishing());
	}

	static void back(Activity a) {
		// Key code 4 is KeyEvent.KEYCODE_BACK; a down and an up event are sent as for a real
		// press.
		a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 4));
		a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, 4));
	}

	static <T> T view(BaseActivity page) {
		// The cast is unchecked, so a wrong type only fails with ClassCastException where the
		// caller assigns the result.
		return (T) ((android.view.ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
	}

	/** The commodity page shows its product, buttons and shop; the picture opens the album. */
	@Test
	public void commodityPageAndAlbum() throws Exception {
		BaseActivity page = open(host(), "goods-1", 2);
		CommodityDetailPageView v = view(page);
		// Waits for the title, since the commodity data arrives after the view is built.
		Stand.waitFor(() -> CommodityDetailPageView.getTitleView(v).getText().length() > 0);
		assertEquals("Porcelain tea set", CommodityDetailPageView.getTitleView(v).getText().toString());
		TextView original = CommodityDetailPageView.getOriginalPriceView(v);
		// The original price is struck through, the note hidden, the button shows the stock, the
		// gallery has three images and the main picture opens an album of two.
		assertEquals("168.00", original.getText().toString());
		assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals(View.GONE, CommodityDetailPageView.getNoteView(v).getVisibility());
		assertEquals("Buy now (2 left)", CommodityDetailPageView.getFirstButtonText(v).getText().toString());
		assertEquals("Blue Kiln", CommodityDetailPageView.getShopNameView(v).getText().toString());
		assertEquals(3, CommodityDetailPageView.getImageGallery(v).getAdapter().getCount());
		CommodityDetailPageView.getMainImage(v).performClick();
		Intent album = shadowOf(page).getNextStartedActivity();
		AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		assertEquals(2, ((ListView) a.findViewById(R.id.album_list)).getAdapter().getCount());
		assertEquals("2 pictures", a.getTitle().toString());
	}

	/** The activity's reload fetches the page again, each time (the loading flag is cleared). */
	@Test
	public void commodityReloadsEachTime() throws Exception {
		BaseActivity page = open(host(), "goods-1", 2);
		CommodityDetailPageView v = view(page);
		JSONObject goods = StandInServer.find(Stand.server().state.getJSONArray("contentPages"), "zid", "goods-1");
		TextView button = CommodityDetailPageView.getFirstButtonText(v);
		// Sets stock to 1 and then 0 and reloads each time, expecting "Buy now (1 left)" and then
		// "Sold out"; the second reload only refetches if the first load cleared the loading flag,
		// and stock goes back to 2 afterwards.
		for (int stock = 1; stock >= 0; stock--) {
			goods.put("stock", stock);
			page.reloadCallback.onReload();
			String text = stock > 0 ? "Buy now (1 left)" : "Sold out";
			Stand.waitFor(() -> button.getText().toString().equals(text));
		}
		goods.put("stock", 2);
	}

	/** The post shows with a page of comments; "load more" appends the last page; reload. */
	@Test
	public void postWithPagedComments() throws Exception {
		BaseActivity page = open(host(), "weibo-1", 3);
		WeiboDetailPageView v = view(page);
		ListView list = WeiboDetailPageView.getListView(v);
		// Three comments plus the LoadMoreItem make four rows.
		Stand.waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("New kiln firing today", ((TextView) v.findViewById(R.id.wd_text)).getText().toString());
		assertTrue(list.getAdapter().getItem(3) instanceof LoadMoreItem);
		shadowOf(list).performItemClick(3);
		// Clicking the load-more row fetches the last page: five rows, row 4 the new message with
		// no load-more row after it, and the first tab's page becomes 2.
		Stand.waitFor(() -> list.getAdapter().getCount() == 5);
		assertEquals("Next week", ((MessageItem) list.getAdapter().getItem(4)).text);
		assertEquals(2, WeiboDetailPageView.getFirstTabPage(v));
		JSONObject post = StandInServer.find(Stand.server().state.getJSONArray("contentPages"), "zid", "weibo-1")
		        .getJSONObject("post");
		post.put("text", "Firing done");
		// Changing the post's text on the server and reloading must show the new text; the
		// original text is put back afterwards.
		page.reloadCallback.onReload();
		TextView text = (TextView) v.findViewById(R.id.wd_text);
		Stand.waitFor(() -> text.getText().toString().equals("Firing done"));
		post.put("text", "New kiln firing today");
	}

	/** The person page counts fans; Follow adds the user to them, and the button turns. */
	@Test
	public void personFollow() throws Exception {
		BaseActivity page = open(host(), "person-1", 301);
		PersonDetailPageView v = view(page);
		Stand.waitFor(() -> PersonDetailPageView.getNameView(v).getText().toString().equals("Li Wei"));
		// The fan count goes from 1 to 2 on the page opened by Follow, and the button turns to
		// Unfollow.
		assertEquals("1", PersonDetailPageView.getStat2Count(v).getText().toString());
		assertEquals("Follow", PersonDetailPageView.getPrimaryButton(v).getText().toString());
		PersonDetailPageView.getPrimaryButton(v).performClick();
		PersonDetailPageView after = view(next(page));
		Stand.waitFor(() -> PersonDetailPageView.getNameView(after).getText().length() > 0);
		assertEquals("2", PersonDetailPageView.getStat2Count(after).getText().toString());
		assertEquals("Unfollow", PersonDetailPageView.getPrimaryButton(after).getText().toString());
		JSONArray follows = Stand.server().state.getJSONArray("follows");
		// The server records the follow with follower "demo" at the end of follows, and the test
		// removes that entry again.
		assertEquals("demo", follows.getJSONObject(follows.length() - 1).getString("follower"));
		follows.remove(follows.length() - 1);
	}

	static boolean alert(String text) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// True only for a showing alert that is not a LoadingDialog whose title or message equals
		// text; the "" + concatenation turns a null title into "null" instead of throwing.
		return d != null && !(d instanceof LoadingDialog) && d.isShowing()
		        && (text.equals("" + shadowOf(d).getTitle()) || text.equals("" + shadowOf(d).getMessage()));
	}

	/** A reload that fails offers Retry, which loads the page again. */
	@Test
	public void commodityRetryAfterError() throws Exception {
		BaseActivity page = open(host(), "goods-1", 2);
		CommodityDetailPageView v = view(page);
		JSONObject goods = StandInServer.find(Stand.server().state.getJSONArray("contentPages"), "zid", "goods-1");
		// Without stock the reload fails with "Loading failed"; stock 0 is then set so that Retry,
		// the positive button, shows "Sold out".
		goods.remove("stock");
		page.reloadCallback.onReload();
		Stand.waitFor(() -> alert("Loading failed"));
		goods.put("stock", 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Stand.waitFor(() -> CommodityDetailPageView.getFirstButtonText(v).getText().toString().equals("Sold out"));
		goods.put("stock", 2);
	}

	/** A reload the server refuses shows its message and leaves the page reloadable. */
	@Test
	public void personReloadAfterRefusal() throws Exception {
		BaseActivity page = open(host(), "person-1", 301);
		PersonDetailPageView v = view(page);
		JSONObject person = StandInServer.find(Stand.server().state.getJSONArray("contentPages"), "zid", "person-1");
		// A changed zid makes the server answer "No such page"; the zid is restored with score 43,
		// and showing 43 after reloading proves the refusal left the page reloadable.
		person.put("zid", "person-gone");
		page.reloadCallback.onReload();
		Stand.waitFor(() -> alert("No such page"));
		person.put("zid", "person-1").put("score", 43);
		page.reloadCallback.onReload();
		Stand.waitFor(() -> PersonDetailPageView.getStat1Count(v).getText().toString().equals("43"));
		person.put("score", 42);
	}

	/** A post reload the server refuses shows its message, closes the dialog, and can load again. */
	@Test
	public void postReloadAfterRefusal() throws Exception {
		BaseActivity page = open(host(), "weibo-1", 3);
		WeiboDetailPageView v = view(page);
		JSONObject post = StandInServer.find(Stand.server().state.getJSONArray("contentPages"), "zid", "weibo-1");
		post.put("zid", "weibo-gone");
		page.reloadCallback.onReload();
		Stand.waitFor(() -> alert("No such page"));
		// After the refusal the post view must not be loading and its progress dialog must be
		// closed.
		assertFalse(WeiboDetailPageView.isLoading(v) || WeiboDetailPageView.getProgressDialog(v).isShowing());
		post.put("zid", "weibo-1").getJSONObject("post").put("text", "Kiln cooled");
		page.reloadCallback.onReload();
		TextView text = (TextView) v.findViewById(R.id.wd_text);
		Stand.waitFor(() -> text.getText().toString().equals("Kiln cooled"));
		post.getJSONObject("post").put("text", "New kiln firing today");
	}
}
