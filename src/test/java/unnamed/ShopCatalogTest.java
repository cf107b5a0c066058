/*
 * Robolectric tests of the shop screens: the item detail page, the shop home with its category
 * panel, the comment list and the phone-code login. Most tests reach the item page through
 * itemPage(), which taps the home grid's "Shop" cell and waits for the page data to load; next()
 * then builds whichever activity the previous screen started last. Checks read the views, often
 * through static accessors on WeShopDetailPageView, and the server's JSON in server.state. Several
 * tests count from that stored data instead of fixed numbers, and some put back what they change
 * (the last share, the login string).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;
import cn.zhui.client2830256.view.WeShopCommentListView;
import cn.zhui.client2830256.view.WeShopDetailPageView;
import cn.zhui.client2830256.view.WeShopLoginView;
import cn.zhui.client2830256.view.WeShopShopHomeView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShopCatalogTest {

	/**
	 * Set in setUp from Stand.server(); commentCount and the state checks read its JSON.
	 */
	StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = Stand.server();
	}

	/** Taps the home grid's cell with the title and opens the screen it starts. */
	static BaseActivity fromHome(String title) throws Exception {
		// Logs in first so the screen opened by the tap finds a session.
		Stand.loggedIn();
		return next(Stand.tapHome(title));
	}

	static BaseActivity next(android.app.Activity from) {
		// Takes the intent the activity started most recently and builds it as a fully set-up
		// BaseActivity; fails if nothing was started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static WeShopDetailPageView itemPage() throws Exception {
		BaseActivity a = fromHome("Shop");
		final WeShopDetailPageView page = (WeShopDetailPageView) a.findViewById(R.id.weshop_detail_page);
		// The page fills itself asynchronously; once getPageData is non-null the views read by the
		// tests are filled.
		Stand.waitFor(() -> WeShopDetailPageView.getPageData(page) != null);
		return page;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The home grid's "Shop" opens the item page, filled; the login check ran. */
	@Test
	public void itemPageOpensFromHome() throws Exception {
		// Cleared so the last wait proves that the page's own login check set the name again, to
		// "demo".
		MyApplication.loginUserName = null;
		WeShopDetailPageView page = itemPage();
		assertEquals("Dragon Well green tea", text(page, R.id.weshop_title));
		assertEquals("¥12.50", text(page, R.id.weshop_price));
		assertEquals("Lily", ((FavoriteEntry) WeShopDetailPageView.getFavListView(page).getAdapter().getItem(0)).nickname);
		ListView comments = WeShopDetailPageView.getCommentListView(page);
		// Only a range is checked because the row count depends on what the stored comments hold
		// when this test runs.
		assertTrue(comments.getAdapter().getCount() >= 2 && comments.getAdapter().getCount() <= 3);
		JSONArray stored = server.state.getJSONArray("shopComments");
		View row = comments.getAdapter().getView(0, null, comments);
		// The first row must match the last entry stored in shopComments, so the page lists the
		// newest comment first.
		assertEquals(stored.getJSONObject(stored.length() - 1).getString("content"), text(row, R.id.comment_content));
		Stand.waitFor(() -> "demo".equals(MyApplication.loginUserName));
	}

	/** The heart adds the user to the item's favourites, and a second tap takes it off. */
	@Test
	public void favouriteAddAndRemove() throws Exception {
		final WeShopDetailPageView page = itemPage();
		// favs is the server's live array for item 101, so it shows the effect of the taps below
		// without another lookup.
		JSONArray favs = StandInServer.find(server.state.getJSONArray("shopItems"), "itemId", "101").getJSONArray("favorites");
		WeShopDetailPageView.getFavIcon(page).performClick();
		Stand.waitFor(() -> WeShopDetailPageView.getPageData(page).item.favorited);
		assertEquals("demo", ((FavoriteEntry) WeShopDetailPageView.getFavAdapter(page).getItem(0)).nickname);
		// The server appends the new favourite, so the user's uid is in the last entry.
		assertEquals("demo", favs.getJSONObject(favs.length() - 1).getString("uid"));
		JSONArray listed = server.state.getJSONArray("favourites");
		assertEquals("Dragon Well green tea", listed.getJSONObject(listed.length() - 1).getString("title"));
		WeShopDetailPageView.getFavIcon(page).performClick();
		Stand.waitFor(() -> !WeShopDetailPageView.getPageData(page).item.favorited);
		// After the second tap the item is back to its single earlier favourite, the user's
		// favourites list is back to three entries, and the page count drops to 1 again.
		assertEquals(1, favs.length());
		assertEquals(3, listed.length());
		assertEquals(1, WeShopDetailPageView.getPageData(page).item.favCount);
	}

	/** A comment posted shows first; replying to a row keeps the reply's ids; an avatar opens its author's home page. */
	@Test
	public void postCommentAndReply() throws Exception {
		final WeShopDetailPageView page = itemPage();
		WeShopDetailPageView.getCommentInput(page).setText("Lovely tin");
		page.findViewById(R.id.weshop_comment_send).performClick();
		final ListView list = WeShopDetailPageView.getCommentListView(page);
		// The new comment is added at index 0, the top of the list.
		Stand.waitFor(() -> "Lovely tin".equals(((CommentItem) list.getAdapter().getItem(0)).content));
		assertEquals("", WeShopDetailPageView.getCommentInput(page).getText().toString());
		// The last row is the oldest comment, Lily's.
		View lily = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		// This button starts a reply: the input is prefilled with "@Lily " and the reply keeps the
		// row's ids.
		lily.findViewById(R.id.comment_fav).performClick();
		assertEquals("@Lily ", WeShopDetailPageView.getCommentInput(page).getText().toString());
		lily.findViewById(R.id.comment_avatar).performClick();
		// The avatar starts the author's home page; SocialTest.next() opens it so its name field
		// can be read.
		assertEquals("Lily", text(SocialTest.next().getWindow().getDecorView(), R.id.wsp_name));
		// append keeps the "@Lily " prefix, so the sent text is "@Lily thanks".
		WeShopDetailPageView.getCommentInput(page).append("thanks");
		page.findViewById(R.id.weshop_comment_send).performClick();
		Stand.waitFor(() -> "@Lily thanks".equals(((CommentItem) list.getAdapter().getItem(0)).content));
		JSONArray stored = server.state.getJSONArray("shopComments");
		JSONObject reply = stored.getJSONObject(stored.length() - 1);
		// The reply stores the id of the comment it answers; Lily's comment has id 1, the same id
		// likeComment looks up.
		assertEquals(1, reply.getLong("replyId"));
		// The plain comment posted first sits just before the reply in storage.
		assertEquals("Lovely tin", stored.getJSONObject(stored.length() - 2).getString("content"));
	}

	/** Liking a comment records the like and takes the label away. */
	@Test
	public void likeComment() throws Exception {
		final WeShopDetailPageView page = itemPage();
		final ListView list = WeShopDetailPageView.getCommentListView(page);
		// The last row holds Lily's comment, which the user has not liked yet.
		int last = list.getAdapter().getCount() - 1;
		final CommentItem lily = (CommentItem) list.getAdapter().getItem(last);
		View row = list.getAdapter().getView(last, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.comment_like_label).getVisibility());
		row.findViewById(R.id.comment_like_label).performClick();
		// The adapter's own item is held, so it shows the change once the like is accepted and
		// canLike turns false.
		Stand.waitFor(() -> !lily.canLike);
		JSONObject stored = StandInServer.find(server.state.getJSONArray("shopComments"), "id", "1");
		assertTrue(stored.getJSONArray("likes").toString().contains("demo"));
		// getView is called again because the row built earlier is not redrawn from the changed
		// item.
		assertEquals(View.GONE, list.getAdapter().getView(last, null, list).findViewById(R.id.comment_like_label).getVisibility());
	}

	/** Stepping the quantity shows the total price for it. */
	@Test
	public void totalForQuantity() throws Exception {
		WeShopDetailPageView page = itemPage();
		// At quantity 1 the total equals the unit price.
		assertEquals("¥12.50", text(page, R.id.weshop_total_price));
		// Child 2 of the quantity view is the plus button; two taps take 1 to 3, and 3 × 12.50 =
		// 37.50.
		View plus = WeShopDetailPageView.getQuantityView(page).getChildAt(2);
		plus.performClick();
		plus.performClick();
		assertEquals("¥37.50", text(page, R.id.weshop_total_price));
	}

	/** The gallery steps through the pictures by itself; "Pictures" opens them all. */
	@Test
	public void galleryAndPictures() throws Exception {
		final WeShopDetailPageView page = itemPage();
		// The slideshow moves without input, so reaching position 1 shows that it advanced past
		// the first picture.
		Stand.waitFor(() -> WeShopDetailPageView.getGallery(page).getSelectedItemPosition() == 1);
		page.findViewById(R.id.weshop_view_pictures).performClick();
		// "Pictures" starts a BaseActivity that in turn starts AlbumActivity; both steps are
		// followed before the two pictures are counted.
		Intent intent = shadowOf(WeShopDetailPageView.getContext(page)).getNextStartedActivity();
		Intent album = shadowOf(Robolectric.buildActivity(BaseActivity.class, intent).setup().get()).getNextStartedActivity();
		android.app.Activity pictures = Robolectric.buildActivity(cn.zhui.client2830256.AlbumActivity.class, album).setup().get();
		assertEquals(2, ((ListView) pictures.findViewById(R.id.album_list)).getAdapter().getCount());
	}

	/** "More" under a long favourites strip lists everyone who favourited the item. */
	@Test
	public void moreFavourites() throws Exception {
		// "Tea House" opens the shop home, not the item page.
		BaseActivity shop = fromHome("Tea House");
		final ListView products = (ListView) shop.findViewById(R.id.weshop_home_products);
		Stand.waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 3);
		// Opens the second product, whose item has seven favourites stored.
		products.performItemClick(null, 1, 1);
		final WeShopDetailPageView page = (WeShopDetailPageView) next(shop).findViewById(R.id.weshop_detail_page);
		Stand.waitFor(() -> WeShopDetailPageView.getPageData(page) != null);
		// The strip shows six of the seven favourites, so More is offered; the full list opened by
		// it has 7, with Wang first.
		assertEquals(6, WeShopDetailPageView.getFavListView(page).getAdapter().getCount());
		WeShopDetailPageView.getMoreButton(page).performClick();
		ListView all = (ListView) SocialTest.next().findViewById(R.id.clist_list);
		assertEquals(7, all.getAdapter().getCount());
		assertEquals("Wang", ((PictureItem) all.getAdapter().getItem(0)).title);
	}

	/** A tap on a gallery picture opens the album with all the item's pictures. */
	@Test
	public void galleryTapOpensAlbum() throws Exception {
		WeShopDetailPageView page = itemPage();
		android.widget.Gallery gallery = WeShopDetailPageView.getGallery(page);
		// Taps the second picture; the album still receives every picture.
		gallery.performItemClick(null, 1, 1);
		Intent intent = shadowOf(WeShopDetailPageView.getContext(page)).getNextStartedActivity();
		assertEquals(cn.zhui.client2830256.AlbumActivity.class.getName(), intent.getComponent().getClassName());
		// The intent carries the item's whole picture list in the same order, not only the tapped
		// picture.
		assertEquals(WeShopDetailPageView.getPageData(page).item.pictures,
		        java.util.Arrays.asList(intent.getStringArrayExtra("piclist")));
		assertTrue(intent.getBooleanExtra("isExtends", false));
	}

	/** Share opens the share screen with the item; the site share reaches the backend. */
	@Test
	public void shareItem() throws Exception {
		WeShopDetailPageView page = itemPage();
		page.findViewById(R.id.weshop_share).performClick();
		Intent intent = shadowOf(WeShopDetailPageView.getContext(page)).getNextStartedActivity();
		// The first picture is passed as the share image.
		assertEquals(WeShopDetailPageView.getPageData(page).item.pictures.get(0), intent.getStringExtra("ImageURL"));
		android.app.Activity share = Robolectric.buildActivity(cn.zhui.client2830256.ShareActivity.class, intent).setup().get();
		// Row 2 of the share list is the share that posts to the server and then finishes the
		// share screen.
		shadowOf((ListView) share.findViewById(R.id.form_share_list)).performItemClick(2);
		Stand.waitFor(() -> share.isFinishing());
		JSONArray shares = server.state.getJSONArray("shares");
		assertEquals(WeShopDetailPageView.getPageData(page).item.title, shares.getJSONObject(shares.length() - 1).getString("title"));
		// Removes the share stored by this test so the shares array is left as it was.
		shares.remove(shares.length() - 1);
	}

	/** The tabs switch panes; the shop button and the shop's links open their screens. */
	@Test
	public void tabsAndShopLinks() throws Exception {
		WeShopDetailPageView page = itemPage();
		// The shop tab shows the shop pane and hides the comments pane.
		page.findViewById(R.id.weshop_tab_shop).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.weshop_pane_shop).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.weshop_pane_comments).getVisibility());
		assertEquals("Tea House", text(page, R.id.weshop_shop_name));
		BaseActivity a = WeShopDetailPageView.getContext(page);
		page.findViewById(R.id.weshop_open_shop).performClick();
		// The shop button starts a screen with an ActionItem of action type 200102.
		ActionItem shop = (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(200102, shop.actionType);
		page.findViewById(R.id.weshop_shop_link2).performClick();
		// The second shop link opens the login page, which loginByPhoneCode uses.
		assertTrue(next(a).findViewById(R.id.weshop_login_page) != null);
	}

	/** The shop home lists the products; a leaf category from the panel filters them, a product opens its page. */
	@Test
	public void shopHomeCategories() throws Exception {
		BaseActivity a = fromHome("Tea House");
		final ListView products = (ListView) a.findViewById(R.id.weshop_home_products);
		Stand.waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 3);
		a.findViewById(R.id.weshop_home_categories).performClick();
		// The category panel is the shop home view's second child.
		final ShopCategoryView panel = (ShopCategoryView) ((WeShopShopHomeView) a.findViewById(R.id.weshop_shop_home)).getChildAt(1);
		Stand.waitFor(() -> panel.visible);
		// header, "Tea" (expanded: "Green tea", "Black tea"), then "Cups"
		panel.categoryList.performItemClick(panel.categoryList.getAdapter().getView(4, null, panel.categoryList), 4, 4);
		Stand.waitFor(() -> products.getAdapter().getCount() == 1);
		// A product row reads as the name, two spaces, then the price.
		assertEquals("Celadon cup  ¥25.00", products.getAdapter().getItem(0));
		assertEquals(View.GONE, panel.categoryList.getVisibility());
		products.performItemClick(null, 0, 0);
		WeShopDetailPageView page = (WeShopDetailPageView) next(a).findViewById(R.id.weshop_detail_page);
		Stand.waitFor(() -> WeShopDetailPageView.getPageData(page) != null);
		assertEquals("Celadon cup", text(page, R.id.weshop_title));
	}

	/** A link opens the source the home content names; a code is asked for the phone (a short number is refused); the code logs in as that user. */
	@Test
	public void loginByPhoneCode() throws Exception {
		WeShopDetailPageView page = itemPage();
		page.findViewById(R.id.weshop_shop_link2).performClick();
		final BaseActivity a = next(WeShopDetailPageView.getContext(page));
		WeShopLoginView view = (WeShopLoginView) a.findViewById(R.id.weshop_login_page);
		view.findViewById(R.id.weshop_login_link1).performClick();
		// The first login link opens the page named by the home content, titled "How to order".
		assertEquals("How to order", ((HtmlPageResult) SocialTest.next().getIntent().getSerializableExtra("HtmlPageInfo")).page.title);
		// Seven digits are refused with a toast before any request is made; the eleven-digit
		// number below is accepted.
		WeShopLoginView.getPhoneField(view).setText("1380013");
		WeShopLoginView.getSendCodeButton(view).performClick();
		assertEquals(a.getString(R.string.weshop_phone_length), ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneField(view).setText("13800138000");
		WeShopLoginView.getSendCodeButton(view).performClick();
		final JSONObject codes = server.state.getJSONObject("phoneCodes");
		// The server keeps the code it issued per phone number; reading it back gives the code the
		// user would type.
		Stand.waitFor(() -> codes.has("13800138000"));
		// The send button stays disabled after a code has been sent.
		assertTrue(!WeShopLoginView.getSendCodeButton(view).isEnabled());
		WeShopLoginView.getCodeField(view).setText(codes.getString("13800138000"));
		view.findViewById(R.id.weshop_login_button).performClick();
		Stand.waitFor(() -> a.isFinishing());
		// The phone user's name is "m" plus the number, and ApiConstants.loginStr takes that
		// user's stored loginStr.
		assertEquals("m13800138000", MyApplication.userInfo.getString("userName"));
		assertEquals(StandInServer.find(server.state.getJSONArray("users"), "phone", "13800138000").getString("loginStr"), ApiConstants.loginStr);
		next(Stand.tapHome("Shop"));
		// Opening the item page again runs its login check, which now reports the phone user.
		Stand.waitFor(() -> "m13800138000".equals(MyApplication.loginUserName));
	}

	/** The item's "All comments" link lists them all; "My comments" then lists the user's own. */
	@Test
	public void commentList() throws Exception {
		final WeShopDetailPageView page = itemPage();
		WeShopDetailPageView.getCommentInput(page).setText("Mine only");
		page.findViewById(R.id.weshop_comment_send).performClick();
		Stand.waitFor(() -> "Mine only".equals(((CommentItem) WeShopDetailPageView.getCommentListView(page).getAdapter().getItem(0)).content));
		page.findViewById(R.id.weshop_shop_link1).performClick();
		BaseActivity a = next(WeShopDetailPageView.getContext(page));
		final WeShopCommentListView view = (WeShopCommentListView) a.findViewById(R.id.weshop_comment_page);
		// Counts from storage: every comment on item 101, and every comment by demo, including the
		// one just posted.
		final int all = commentCount("itemId", 101), mine = commentCount("nickname", "demo");
		Stand.waitFor(() -> WeShopCommentListView.getCommentList(view).size() == all);
		// The mode button names the mode it switches to: "My comments" while all are listed, then
		// "All comments".
		assertEquals(a.getString(R.string.weshop_my_comments), text(view, R.id.weshop_comments_mode));
		view.findViewById(R.id.weshop_comments_mode).performClick();
		Stand.waitFor(() -> WeShopCommentListView.getCommentList(view).size() == mine);
		assertEquals("demo", WeShopCommentListView.getCommentList(view).get(0).nickname);
		assertEquals(a.getString(R.string.weshop_all_comments), text(view, R.id.weshop_comments_mode));
	}

	/** Opens the comment list of the item from main, as its action does; gives main. */
	static main comments(long itemId) throws Exception {
		// The item id goes in the actionParam query; launching from main leaves the started intent
		// on main for next() to take.
		ActionItem list = new ActionItem();
		list.actionType = 200104;
		list.actionParam = "/weshop/comment/WsCommentList.aspx?ItemId=" + itemId;
		main m = Robolectric.buildActivity(main.class).setup().get();
		ItemLauncher.launch(m, list, null);
		return m;
	}

	/** An empty page tells "no more comments" on the UI thread instead of failing. */
	@Test
	public void emptyCommentListSaysNoMore() throws Exception {
		// Item 102 has no stored comments, so the first page comes back empty.
		main m = comments(102);
		final BaseActivity a = next(m);
		Stand.waitFor(() -> a.getString(R.string.no_more_comments).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Closing the page cancels its load and login check and ends the slideshow. */
	@Test
	public void closingPageCancelsWork() throws Exception {
		final WeShopDetailPageView page = itemPage();
		BaseActivity a = WeShopDetailPageView.getContext(page);
		// Removing the decor view detaches the page, which must then cancel both tasks and stop
		// the slideshow thread.
		a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
		assertTrue(WeShopDetailPageView.getDetailLoadTask(page).isCancelled());
		assertTrue(WeShopDetailPageView.getLoginCheckTask(page).isCancelled());
		// The slideshow thread is in a private field, so it is read by reflection.
		java.lang.reflect.Field slideshow = WeShopDetailPageView.class.getDeclaredField("slideshow");
		slideshow.setAccessible(true);
		final Thread show = (Thread) slideshow.get(page);
		// The thread may take a moment to end, so the test waits instead of checking at once.
		Stand.waitFor(() -> !show.isAlive());
	}

	/** The pages' loads and login checks share one pool and leave no threads behind. */
	@Test
	public void itemPagesShareLoadThreads() throws Exception {
		itemPage();
		// Counted after one page has opened, so a pool created on first use is already included.
		int before = poolThreads();
		itemPage();
		itemPage();
		// Two more pages may add at most one pool thread, which holds only if their work goes to a
		// shared executor.
		assertTrue(poolThreads() - before <= 1);
	}

	static int poolThreads() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Executors' default thread factory names threads "pool-N-thread-M", so the prefix
			// counts them.
			n += t.getName().startsWith("pool-") ? 1 : 0;
		}
		return n;
	}

	/** A loaded page reaches the list on the UI thread, not on the loader's. */
	@Test
	public void commentPageFillsListOnUiThread() throws Exception {
		main m = comments(101);
		BaseActivity a;
		// the stand-in answers under its lock: holding it keeps the page back until the screen is up
		synchronized (server) {
			a = next(m);
		}
		final WeShopCommentListView view = (WeShopCommentListView) a.findViewById(R.id.weshop_comment_page);
		// Polls up to 20 seconds for getCurrentPage to leave 0, then waits 200 ms more; the list
		// must still be empty, because filling it waits for the UI thread.
		for (long end = System.currentTimeMillis() + 20000; WeShopCommentListView.getCurrentPage(view) == 0
		        && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		Thread.sleep(200);
		assertEquals(0, WeShopCommentListView.getCommentList(view).size());
		final int all = commentCount("itemId", 101);
		// Stand.waitFor lets the posted work run, after which every stored comment on item 101 is
		// listed.
		Stand.waitFor(() -> WeShopCommentListView.getCommentList(view).size() == all);
	}

	/** An item the server does not know shows the server's message. */
	@Test
	public void unknownItemShowsMessage() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 200101;
		// No item has id 999, so the server answers with its message.
		item.zid = "999";
		Stand.loggedIn();
		main m = Robolectric.buildActivity(main.class).setup().get();
		ItemLauncher.launch(m, item, null);
		next(m);
		assertEquals("No such item", shadowOf(Stand.alert()).getMessage().toString());
	}

	/** A refused favourite shows why and leaves the count alone. */
	@Test
	public void refusedFavouriteKeepsCount() throws Exception {
		final WeShopDetailPageView page = itemPage();
		// The login string is changed so the server refuses the favourite; the demo login is set
		// back at the end for later tests.
		ApiConstants.loginStr = "";
		WeShopDetailPageView.getFavIcon(page).performClick();
		assertEquals("Please log in first", shadowOf(Stand.alert()).getMessage().toString());
		// The refused tap leaves favCount at its loaded value of 1 and favorited false.
		assertEquals(1, WeShopDetailPageView.getPageData(page).item.favCount);
		assertTrue(!WeShopDetailPageView.getPageData(page).item.favorited);
		ApiConstants.loginStr = "demo-login-0001";
	}

	/**
	 * Counts shopComments entries whose field equals value; both are compared as text through
	 * String.valueOf and optString, so the int 101 matches whether 101 is stored as a number or as
	 * a string.
	 */
	int commentCount(String field, Object value) throws Exception {
		JSONArray stored = server.state.getJSONArray("shopComments");
		int n = 0;
		for (int i = 0; i < stored.length(); i++) {
			n += String.valueOf(value).equals(stored.getJSONObject(i).optString(field)) ? 1 : 0;
		}
		return n;
	}

}
