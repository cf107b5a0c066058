/*
 * Robolectric tests that drive the app's module pages, picture and album grids, favourites,
 * dialogs, touch handling and map screen against the server from Stand.server(). Each test starts
 * with that server running and a user logged in. It then opens a screen in one of two ways: by
 * tapping a home cell (open), or by handing an ActionItem to ItemLauncher after start() has built
 * the home activity (launch). It waits for asynchronous loads with Stand.waitFor before asserting.
 * Tests that edit Stand.server().state, the JSON the server answers from, take their edits back
 * out before they end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

	/**
	 * Set by open() and start(); started() and launch() read it, so they only work after one of
	 * those has run.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so every screen built afterwards finds the server up and a user
		// logged in.
		Stand.server();
		Stand.loggedIn();
	}

	/** Taps the home cell with the title and opens the screen it starts. */
	private BaseActivity open(String title) throws Exception {
		// tapHome returns the home activity it tapped; keeping it in home lets started() read from
		// that activity later.
		home = Stand.tapHome(title);
		// The tapped cell's screen may be started asynchronously, so wait until an intent is
		// queued; peek leaves it there for getNextStartedActivity to take.
		Stand.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// setup() runs create, start and resume on a BaseActivity built from the queued intent, so
		// the returned screen has its views and has begun loading.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
		        .setup().get();
	}

	/** The next screen the home screen started. */
	private Intent started() throws Exception {
		// Same wait as in open(), but this returns the intent itself without building the screen.
		Stand.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return shadowOf(home).getNextStartedActivity();
	}

	/** Starts the app and waits for its home grid. */
	private GridView start() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		final GridView grid = (GridView) home.findViewById(R.id.grid);
		// More than one child in the grid is taken as the sign that the home data has arrived.
		Stand.waitFor(() -> grid.getChildCount() > 1);
		return grid;
	}

	/**
	 * Depth-first search for the first view of type, checking v itself before its children in
	 * order; returns null when nothing matches, so one CListGridView anywhere under a decor view
	 * is found however deep it sits.
	 */
	static View find(View v, Class<?> type) {
		if (type.isInstance(v)) {
			return v;
		}
		// The instanceof test sits in the loop condition, so a plain View runs zero iterations and
		// falls through to null.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A download in the module page's web view asks first; Yes hands the URL on. */
	@Test
	public void modulePageDownloadAsksFirst() throws Exception {
		final BaseActivity a = open("Welcome");
		android.webkit.WebView web = (android.webkit.WebView) a.findViewById(R.id.module_page_web);
		// Calls the web view's download listener directly in place of a real download link; only
		// the URL matters, the other arguments are empty or 1.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/m.pdf", "", "", "", 1);
		// No download starts yet: the app shows a confirmation dialog first.
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Stand.waitFor(() -> true);
		// After Yes, the started intent carries the same URL as its data.
		assertEquals("http://127.0.0.1:18080/m.pdf", shadowOf(a).getNextStartedActivity().getDataString());
	}

	/** A row or cell recycled for another item shows that item's own picture, title and subtitle. */
	@Test
	public void recycledModuleRowsShowTheirItem() throws Exception {
		// Appends an item with an empty image URL and empty label to module items 1 and 2 of the
		// welcome page, so the list and the grid each hold an item with nothing to show.
		org.json.JSONArray modules = StandInServer.find(Stand.server().state.getJSONArray("modulePages"), "zid", "welcome").getJSONArray("modules");
		org.json.JSONObject plain = new org.json.JSONObject().put("imageUrl", "").put("label", "");
		modules.getJSONObject(1).getJSONArray("items").put(plain);
		modules.getJSONObject(2).getJSONArray("items").put(plain);
		final BaseActivity a = open("Welcome");
		Stand.waitFor(() -> a.loadedPage != null);
		// The removals come only after loadedPage is set, so the page was built with the added
		// items while the server state is put back.
		modules.getJSONObject(1).getJSONArray("items").remove(3);
		modules.getJSONObject(2).getJSONArray("items").remove(1);
		ListView list = (ListView) a.findViewById(R.id.module_list);
		// Row 0's view goes in as the convert view for position 1, so the null drawable proves the
		// recycled row dropped row 0's picture.
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertNull(((android.widget.ImageView) row.findViewById(R.id.list_image_imagetext_image)).getDrawable());
		GridView grid = (GridView) a.findViewById(R.id.module_grid);
		// Likewise the view made for cell 3 is reused for cell 0; its text and subtitle must be
		// visible again even if cell 3 had hidden them.
		View cell = grid.getAdapter().getView(0, grid.getAdapter().getView(3, null, grid), grid);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.list_image_imagetext_text).getVisibility());
		assertEquals(View.VISIBLE, cell.findViewById(R.id.gridItemSubtitle).getVisibility());
	}

	/** The Welcome item opens a native module page; a grid module's cell opens its action. */
	@Test
	public void modulePageShowsModules() throws Exception {
		final BaseActivity a = open("Welcome");
		Stand.waitFor(() -> a.loadedPage != null);
		// This page uses the native module layout and hides the web view; the About page in
		// htmlPageLinks is the opposite case.
		assertEquals(View.GONE, a.findViewById(R.id.module_page_web).getVisibility());
		ViewGroup modules = (ViewGroup) a.findViewById(R.id.module_page_layout);
		assertEquals(View.VISIBLE, modules.getVisibility());
		// Six module views; failedRequestShowsErrorDialog and returningScreenReloadsPage count
		// against this same number.
		assertEquals(6, modules.getChildCount());
		GridView grid = (GridView) modules.findViewById(R.id.module_grid);
		// Grid cells appear only after layout, so wait for all three.
		Stand.waitFor(() -> grid.getChildCount() == 3);
		assertEquals("Photos", ((TextView) grid.getChildAt(0).findViewById(R.id.list_image_imagetext_text)).getText().toString());
		assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.gridItemSubtitle).getVisibility());
		// Clicking cell 0 starts a screen whose ActionItem extra is the Photos item, zid photos.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("photos", ((ActionItem) next.getSerializableExtra("ActionItem")).zid);
	}


	/** Photos opens a paged grid; its end loads page 2, a category reloads it, a selected cell is marked. */
	@Test
	public void pictureGridPagesAndCategories() throws Exception {
		final BaseActivity a = open("Photos");
		final GridView grid = (GridView) a.findViewById(R.id.clist_grid);
		// The first page holds 12 pictures.
		Stand.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);
		assertEquals("Photos", ((TextView) a.findViewById(R.id.clist_grid_title)).getText().toString());
		// Selecting the last of the 12 counts as reaching the end and appends page 2; the count
		// becomes 14, so page 2 holds 2 pictures.
		grid.setSelection(11);
		Stand.waitFor(() -> grid.getAdapter().getCount() == 14);
		final ListView header = (ListView) a.findViewById(R.id.clist_grid_header);
		Stand.waitFor(() -> header.getChildCount() == 2);
		// The second category reloads the grid with its 7 pictures; waiting on the header count as
		// well lets the header redraw before its row is read.
		header.getChildAt(1).findViewById(R.id.listname2).performClick();
		Stand.waitFor(() -> grid.getAdapter().getCount() == 7 && header.getChildCount() == 2);
		TextView cities = (TextView) header.getChildAt(1).findViewById(R.id.listname2);
		assertEquals("Cities", cities.getText().toString());
		assertEquals(a.getResources().getColor(R.color.highlight), cities.getCurrentTextColor());
		// The server marks the read on the demo user, looked up by its login string.
		assertTrue(Stand.server().user(java.util.Collections.singletonMap("LoginStr", "demo-login-0001"))
		        .optBoolean("read-photos-2"));
		Stand.waitFor(() -> grid.getChildCount() > 2);
		grid.setSelection(2);
		Stand.waitFor(() -> grid.getSelectedView() != null);
		// A selected cell gets the deep_deeper background.
		assertEquals(a.getResources().getColor(R.color.deep_deeper),
		        ((android.graphics.drawable.ColorDrawable) grid.getSelectedView().getBackground()).getColor());
		grid.getChildAt(0).performClick();
		assertEquals("about", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).zid);
	}


	/** Opens the screen that ItemLauncher starts for an item like the seed's. */
	private BaseActivity launch(int type, String zid) throws Exception {
		// start() builds the home activity first, since ItemLauncher uses it to start the screen
		// and the started intent is read from it.
		start();
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.zid = zid;
		ItemLauncher.launch(home, item, null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
		        .setup().get();
	}

	/** A page the server does not have offers the status' action, a retry and close; a retry shows it once it exists. */
	@Test
	public void missingPageOffersRetry() throws Exception {
		// The server's modulePages holds no page with zid sale yet.
		final BaseActivity a = launch(30, "sale");
		AlertDialog d = Stand.alert();
		assertEquals("No page sale", shadowOf(d).getTitle().toString());
		// Three choices: the status' action (Home), retry and close.
		assertEquals(3, d.getListView().getCount());
		assertEquals("Home", d.getListView().getItemAtPosition(0));
		org.json.JSONArray pages = Stand.server().state.getJSONArray("modulePages");
		// Adding the page before clicking retry (item 1) makes the second request succeed.
		pages.put(new org.json.JSONObject().put("zid", "sale").put("html", "").put("modules", new org.json.JSONArray()));
		shadowOf(d).clickOnItem(1);
		Stand.waitFor(() -> a.loadedPage != null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.module_page_layout).getVisibility());
		// Takes the added page out again, so the state ends as it began.
		pages.remove(pages.length() - 1);
	}

	/** A request that fails shows the error dialog; its retry loads the page. */
	@Test
	public void failedRequestShowsErrorDialog() throws Exception {
		org.json.JSONObject state = Stand.server().state;
		// Without modulePages in the state the request fails; the removed value is kept so it can
		// be put back.
		Object pages = state.remove("modulePages");
		final BaseActivity a = launch(30, "welcome");
		AlertDialog d = Stand.alert();
		assertEquals(a.getString(R.string.errortitle), shadowOf(d).getTitle().toString());
		// Restored before Retry, so the retried request loads the welcome page with its six
		// modules.
		state.put("modulePages", pages);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Stand.waitFor(() -> a.loadedPage != null);
		assertEquals(6, ((ViewGroup) a.findViewById(R.id.module_page_layout)).getChildCount());
	}


	/** The About page is HTML; a jump link opens its action, a group link one screen, a phone link the dialer, the end shows the page. */
	@Test
	public void htmlPageLinks() throws Exception {
		final BaseActivity a = open("About us");
		Stand.waitFor(() -> a.loadedPage != null);
		android.webkit.WebView web = (android.webkit.WebView) a.findViewById(R.id.module_page_web);
		assertEquals(View.GONE, a.findViewById(R.id.module_page_layout).getVisibility());
		android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
		// true means the app handled the URL itself: a Jump.aspx link with ActionType and ZID
		// starts that item's screen.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/content/Jump.aspx?ActionType=31&ZID=photos"));
		assertEquals("photos", ((ActionItem) started().getSerializableExtra("ActionItem")).zid);
		// A GroupID link and an actionitems: link each open a screen whose InnerItem group holds 3
		// items.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/content/Jump.aspx?GroupID=1"));
		assertEquals(3, ((InnerItem) started().getSerializableExtra("InnerItem")).group.items.size());
		assertTrue(client.shouldOverrideUrlLoading(web, "actionitems:1"));
		assertEquals(3, ((InnerItem) started().getSerializableExtra("InnerItem")).group.items.size());
		// Runs all queued main-thread work first, so a second screen started late for the group
		// link would show up here.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull("a group link opens one screen", shadowOf(home).getNextStartedActivity());
		// A tel: link is handed on as an ACTION_VIEW intent.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:12345"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
		// Any other http URL returns false, leaving the web view to load it.
		assertTrue(!client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/content/Other.aspx"));
		// A finished page load makes the web view visible.
		client.onPageFinished(web, "about:blank");
		assertEquals(View.VISIBLE, web.getVisibility());
	}

	/** While the gallery is dragged away from its first picture the root ignores touches. */
	@Test
	public void galleryDragLocksRoot() throws Exception {
		final BaseActivity a = open("Welcome");
		Stand.waitFor(() -> a.loadedPage != null);
		ViewGroup page = (ViewGroup) a.findViewById(R.id.module_page_layout);
		final android.widget.Gallery gallery = (android.widget.Gallery) page.findViewById(R.id.module_gallery);
		// Moving the gallery off its first picture sets up the case where a drag locks the root.
		gallery.setSelection(1);
		Stand.waitFor(() -> gallery.getSelectedItemPosition() == 1);
		int[] at = new int[2];
		gallery.getLocationInWindow(at);
		int[] p = new int[2];
		page.getLocationInWindow(p);
		// Touch point in the page's coordinates: the gallery's window position minus the page's,
		// plus 10 px to land inside the gallery; gallery at (0, 300) and page at (0, 100) give
		// (10, 210).
		float x = at[0] - p[0] + 10, y = at[1] - p[1] + 10;
		page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		// A 1 px move is enough to start the drag and make the root untouchable.
		page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, x + 1, y, 0));
		assertTrue(!a.rootView.isTouchable());
		// CANCEL goes straight to the gallery to end the drag; the next DOWN on the page finds the
		// root touchable again.
		gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_CANCEL, x + 1, y, 0));
		page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 30, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		assertTrue(a.rootView.isTouchable());
	}


	/** Favourites lists the user's entries by kind; Remove drops one here and at the server; a refused refresh shows why and keeps the list. */
	@Test
	public void favouritesListAndRemove() throws Exception {
		final BaseActivity a = open("Favourites");
		final ListView list = (ListView) a.findViewById(R.id.clist_list);
		final ListView kinds = (ListView) a.findViewById(R.id.clist_list_header);
		Stand.waitFor(() -> list.getChildCount() == 3 && kinds.getChildCount() == 3);
		TextView all = (TextView) kinds.getChildAt(0).findViewById(R.id.listname2);
		// The All row shows the total count and starts highlighted.
		assertEquals("All (3)", all.getText().toString());
		assertEquals(a.getResources().getColor(R.color.highlight), all.getCurrentTextColor());
		// Choosing the third kind narrows the list to its one entry.
		kinds.getChildAt(2).findViewById(R.id.listname2).performClick();
		Stand.waitFor(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
		assertEquals("Corner bakery", ((TextView) list.getChildAt(0).findViewById(R.id.clist_entry_title)).getText().toString());
		// With a stale login string the server refuses the refresh, and the app starts a message
		// screen with the server's ReturnCode.
		ApiConstants.loginStr = "stale";
		kinds.getChildAt(0).findViewById(R.id.listname2).performClick();
		Stand.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("Please log in", shadowOf(a).getNextStartedActivity().getStringExtra("ReturnCode"));
		// The real login is restored before the next server call; the kinds and the one shown
		// entry are kept despite the refusal.
		ApiConstants.loginStr = "demo-login-0001";
		assertEquals(3, kinds.getAdapter().getCount());
		assertEquals(1, list.getAdapter().getCount());
		org.json.JSONArray favs = Stand.server().state.getJSONArray("favourites");
		// Kept so the entry can be put back after Remove deletes it at the server.
		org.json.JSONObject bakery = favs.getJSONObject(2);
		ViewGroup actions = (ViewGroup) list.getChildAt(0).findViewById(R.id.clist_entry_actions);
		// The first action button is Remove; the local list empties at once.
		actions.getChildAt(0).performClick();
		assertEquals(0, list.getAdapter().getCount());
		// The server's copy goes asynchronously, so wait for its array to drop to 2.
		Stand.waitFor(() -> favs.length() == 2);
		favs.put(bakery);
	}

	/** Without a valid login no list opens; the server's message screen offers the login page. */
	@Test
	public void favouritesNeedLogin() throws Exception {
		start();
		// Stale only for this one launch, restored once the message intent is in hand.
		ApiConstants.loginStr = "stale";
		ActionItem item = new ActionItem();
		item.actionType = 33;
		item.actionParam = "Kind=all";
		ItemLauncher.launch(home, item, null);
		Intent message = started();
		ApiConstants.loginStr = "demo-login-0001";
		assertEquals("Please log in", message.getStringExtra("ReturnCode"));
		// Builds the message screen from the started intent; Yes on its dialog starts the login
		// page's action.
		android.app.Activity screen = Robolectric.buildActivity(
		        cn.zhui.client2830256.component.AlertDialogActivity.class, message).setup().get();
		Stand.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(200103, ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
	}


	/** The Albums grid shows album images; tapping one shows its pictures. */
	@Test
	public void albumGridDrillsDown() throws Exception {
		final BaseActivity a = open("Albums");
		final GridView grid = (GridView) a.findViewById(R.id.clist_grid);
		Stand.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
		// Album covers use GridImageAdapter; after a tap the same grid switches to
		// GridPictureAdapter with that album's 2 pictures.
		assertTrue(grid.getAdapter() instanceof GridImageAdapter);
		grid.getChildAt(0).performClick();
		Stand.waitFor(() -> grid.getAdapter() instanceof GridPictureAdapter && grid.getAdapter().getCount() == 2);
		// find locates the grid view in the window; its ActionItem's actionParam names the album
		// that was opened.
		assertEquals("Album=spring", cn.zhui.client2830256.view.CListGridView.getActionItem((cn.zhui.client2830256.view.CListGridView) find(a.getWindow().getDecorView(), cn.zhui.client2830256.view.CListGridView.class)).actionParam);
	}

	/** A failed grid offers a retry; an error offers reload, which loads the grid. */
	@Test
	public void gridFailureAndErrorDialogs() throws Exception {
		org.json.JSONObject state = Stand.server().state;
		// No picture grid with zid shoes exists, so a dialog titled for the missing grid appears.
		final BaseActivity a = launch(31, "shoes");
		AlertDialog d = Stand.alert();
		assertEquals("No pictures shoes", shadowOf(d).getTitle().toString());
		// Removing pictureGrids before choosing item 0 (retry) makes that request fail outright,
		// which brings the fetch_failed dialog.
		Object grids = state.remove("pictureGrids");
		shadowOf(d).clickOnItem(0);
		// Right after the click d is still the latest dialog, so wait for a different one.
		Stand.waitFor(() -> ShadowDialog.getLatestDialog() != d);
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.fetch_failed), shadowOf(error).getTitle().toString());
		// The grids come back with a one-picture shoes grid, so Reload succeeds.
		state.put("pictureGrids", grids);
		((org.json.JSONArray) grids).put(new org.json.JSONObject("{zid:shoes,title:Shoes,categories:[],pictures:[{id:30,title:Boot}]}"));
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		final GridView grid = (GridView) a.findViewById(R.id.clist_grid);
		Stand.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
		((org.json.JSONArray) grids).remove(((org.json.JSONArray) grids).length() - 1);
	}


	/** Album covers shows album cells under categories; an album shows its albums (page 2 at the end), a category its own. */
	@Test
	public void imageTextGrid() throws Exception {
		org.json.JSONArray albums = StandInServer.find(Stand.server().state.getJSONArray("pictureGrids"), "zid", "albums").getJSONArray("albums");
		// Twelve extra albums under parent travel fill that album's first page, so its end loads a
		// second page and the count reaches 13.
		for (int i = 0; i < 12; i++) {
			albums.put(new org.json.JSONObject().put("id", "x" + i).put("cat", "2").put("title", "X").put("parent", "travel"));
		}
		final BaseActivity a = open("Album covers");
		final GridView grid = (GridView) a.findViewById(R.id.clist_grid);
		final ListView header = (ListView) a.findViewById(R.id.clist_grid_header);
		Stand.waitFor(() -> grid.getChildCount() == 2 && header.getChildCount() == 2);
		// Cell height is a third of the screen width plus 30 px; a 480 px wide screen gives 190.
		assertEquals(a.screenWidth / 3 + 30, grid.getChildAt(1).getLayoutParams().height);
		grid.getChildAt(1).performClick();
		Stand.waitFor(() -> grid.getAdapter().getCount() == 12);
		grid.setSelection(11);
		Stand.waitFor(() -> grid.getAdapter().getCount() == 13);
		// The extras leave the state before the category click, so that list shows only its seed
		// album.
		for (int i = 0; i < 12; i++) {
			albums.remove(albums.length() - 1);
		}
		header.getChildAt(0).findViewById(R.id.listname2).performClick();
		Stand.waitFor(() -> grid.getAdapter().getCount() == 1 && header.getChildCount() == 2);
		assertEquals(a.getResources().getColor(R.color.highlight),
		        ((TextView) header.getChildAt(0).findViewById(R.id.listname2)).getCurrentTextColor());
		assertEquals(11, ((ActionItem) header.getAdapter().getItem(0)).readState);
	}


	/** A pressed button's text turns yellow, a focused grid cell changes colour, a right swipe opens a group page's panel (none elsewhere). */
	@Test
	public void widgetsReactToTouchAndFocus() throws Exception {
		final BaseActivity a = open("Welcome");
		Stand.waitFor(() -> a.loadedPage != null);
		final GridView grid = (GridView) a.findViewById(R.id.module_grid);
		Stand.waitFor(() -> grid.getChildCount() == 3);
		View cell = grid.getChildAt(0);
		// Gives focus through the cell's own listener, so only the cell's reaction is checked.
		cell.getOnFocusChangeListener().onFocusChange(cell, true);
		assertEquals(a.getResources().getColor(R.color.grid_background_focus),
		        ((android.graphics.drawable.ColorDrawable) cell.getBackground()).getColor());
		cn.zhui.client2830256.component.ImgTxtButton button = new cn.zhui.client2830256.component.ImgTxtButton(a, "Go");
		// DOWN at (1, 1) presses the button and turns its text yellowbutton; UP turns it back to
		// whitebutton.
		button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		TextView text = (TextView) button.findViewWithTag("mText");
		assertEquals(a.getResources().getColor(R.color.yellowbutton), text.getCurrentTextColor());
		button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(a.getResources().getColor(R.color.whitebutton), text.getCurrentTextColor());
		// The Welcome page's root does not claim a right swipe.
		assertTrue(!swipe(a.rootView));
		start();
		((ListView) home.findViewById(R.id.list)).performItemClick(null, 1, 1);
		final BaseActivity b = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		assertTrue(swipe(b.rootView));
		assertTrue(cn.zhui.client2830256.component.LayoutRelative.isDragging(b.rootView));
		// The panel is open once the page has moved right by the panel's full width.
		Stand.waitFor(() -> b.findViewById(R.id.page).getTranslationX() == b.findViewById(R.id.panel).getWidth());
		// With the panel open, a further right swipe is not claimed.
		assertTrue(!swipe(b.rootView));
	}

	/** A right swipe on the root: true when the root claims it. */
	private static boolean swipe(cn.zhui.client2830256.component.LayoutRelative root) {
		// DOWN at (10, 100) then MOVE to (80, 101): 70 px right and 1 px down, a clearly
		// horizontal right drag; only the MOVE's intercept result is returned.
		root.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 100, 0));
		return root.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 80, 101, 0));
	}


	/** Leaving the map screen pauses the map; a re-created screen gets its zoom back. */
	@Test
	public void mapPausesAndRestores() throws Exception {
		start();
		ActionItem item = new ActionItem();
		item.actionType = 34;
		item.title = "Find us";
		ItemLauncher.launch(home, item, null);
		org.robolectric.android.controller.ActivityController<BaseActivity> c =
		        Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		// getMapView() is static; the zoom is set here and read after re-creation through the same
		// call.
		cn.zhui.client2830256.view.CListMapView.getMapView().zoom = 15;
		// Pausing and stopping the screen marks the map paused.
		c.pause().stop();
		assertTrue(cn.zhui.client2830256.view.CListMapView.getMapView().paused);
		android.os.Bundle saved = new android.os.Bundle();
		// The saved bundle carries the zoom, and a new screen set up from the same intent and
		// bundle gets 15 back.
		c.saveInstanceState(saved);
		Robolectric.buildActivity(BaseActivity.class, c.getIntent()).setup(saved);
		assertEquals(15, cn.zhui.client2830256.view.CListMapView.getMapView().zoom);
	}


	/** When a screen opened from the page returns, the page loads again. */
	@Test
	public void returningScreenReloadsPage() throws Exception {
		final BaseActivity a = open("Welcome");
		Stand.waitFor(() -> a.loadedPage != null);
		org.json.JSONArray modules = StandInServer.find(Stand.server().state.getJSONArray("modulePages"), "zid", "welcome").getJSONArray("modules");
		// A seventh module is added after the page loaded, so only a reload can show it.
		modules.put(new org.json.JSONObject().put("type", 6).put("layout", "module_notice"));
		a.startActivityForResult(new Intent(a, BaseActivity.class), 60234);
		// Feeding RESULT_OK back for the screen started with request code 60234 acts as that
		// screen returning.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK, null);
		final ViewGroup page = (ViewGroup) a.findViewById(R.id.module_page_layout);
		// Seven children show the page was loaded again.
		Stand.waitFor(() -> page.getChildCount() == 7);
		// Removes the added module, index 6, from the state.
		modules.remove(6);
	}

}
