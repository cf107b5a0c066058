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
import cn.zhui.client2830256.view.WeShopDetailPageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShopCatalogTest {

	StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = Stand.server();
	}

	/** Taps the home grid's cell with the title and opens the screen it starts. */
	static BaseActivity fromHome(String title) throws Exception {
		Stand.loggedIn();
		main m = Robolectric.buildActivity(main.class).setup().get();
		final GridView grid = (GridView) m.findViewById(R.id.grid);
		Stand.waitFor(() -> grid.getChildCount() > 2);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (title.equals(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
				grid.getChildAt(i).performClick();
			}
		}
		return next(m);
	}

	static BaseActivity next(android.app.Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static WeShopDetailPageView itemPage() throws Exception {
		BaseActivity a = fromHome("Shop");
		final WeShopDetailPageView page = (WeShopDetailPageView) a.findViewById(R.id.weshop_detail_page);
		Stand.waitFor(() -> WeShopDetailPageView.getPageData(page) != null);
		return page;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** A1, A8, J17: the home grid's "Shop" opens the item page, filled; the login check ran. */
	@Test
	public void itemPageOpensFromHome() throws Exception {
		MyApplication.loginUserName = null;
		WeShopDetailPageView page = itemPage();
		assertEquals("Dragon Well green tea", text(page, R.id.weshop_title));
		assertEquals("¥12.50", text(page, R.id.weshop_price));
		assertEquals("Lily", ((FavoriteEntry) WeShopDetailPageView.getFavListView(page).getAdapter().getItem(0)).nickname);
		ListView comments = WeShopDetailPageView.getCommentListView(page);
		assertTrue(comments.getAdapter().getCount() >= 2 && comments.getAdapter().getCount() <= 3);
		JSONArray stored = server.state.getJSONArray("shopComments");
		View row = comments.getAdapter().getView(0, null, comments);
		assertEquals(stored.getJSONObject(stored.length() - 1).getString("content"), text(row, R.id.comment_content));
		Stand.waitFor(() -> "demo".equals(MyApplication.loginUserName));
	}

	/** A6: the heart adds the user to the item's favourites, and a second tap takes it off. */
	@Test
	public void favouriteAddAndRemove() throws Exception {
		final WeShopDetailPageView page = itemPage();
		JSONArray favs = StandInServer.find(server.state.getJSONArray("shopItems"), "itemId", "101").getJSONArray("favorites");
		WeShopDetailPageView.getFavIcon(page).performClick();
		Stand.waitFor(() -> WeShopDetailPageView.getPageData(page).item.favorited);
		assertEquals("demo", ((FavoriteEntry) WeShopDetailPageView.getFavAdapter(page).getItem(0)).nickname);
		assertEquals("demo", favs.getJSONObject(favs.length() - 1).getString("uid"));
		WeShopDetailPageView.getFavIcon(page).performClick();
		Stand.waitFor(() -> !WeShopDetailPageView.getPageData(page).item.favorited);
		assertEquals(1, favs.length());
		assertEquals(1, WeShopDetailPageView.getPageData(page).item.favCount);
	}

	/** A11, A10: a comment posted shows first; replying to a row keeps the reply's ids. */
	@Test
	public void postCommentAndReply() throws Exception {
		final WeShopDetailPageView page = itemPage();
		WeShopDetailPageView.getCommentInput(page).setText("Lovely tin");
		page.findViewById(R.id.weshop_comment_send).performClick();
		final ListView list = WeShopDetailPageView.getCommentListView(page);
		Stand.waitFor(() -> "Lovely tin".equals(((CommentItem) list.getAdapter().getItem(0)).content));
		assertEquals("", WeShopDetailPageView.getCommentInput(page).getText().toString());
		View lily = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		lily.findViewById(R.id.comment_fav).performClick();
		assertEquals("@Lily ", WeShopDetailPageView.getCommentInput(page).getText().toString());
		WeShopDetailPageView.getCommentInput(page).append("thanks");
		page.findViewById(R.id.weshop_comment_send).performClick();
		Stand.waitFor(() -> "@Lily thanks".equals(((CommentItem) list.getAdapter().getItem(0)).content));
		JSONArray stored = server.state.getJSONArray("shopComments");
		JSONObject reply = stored.getJSONObject(stored.length() - 1);
		assertEquals(1, reply.getLong("replyId"));
		assertEquals("Lovely tin", stored.getJSONObject(stored.length() - 2).getString("content"));
	}

	/** A9: liking a comment records the like and takes the label away. */
	@Test
	public void likeComment() throws Exception {
		final WeShopDetailPageView page = itemPage();
		final ListView list = WeShopDetailPageView.getCommentListView(page);
		int last = list.getAdapter().getCount() - 1;
		final CommentItem lily = (CommentItem) list.getAdapter().getItem(last);
		View row = list.getAdapter().getView(last, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.comment_like_label).getVisibility());
		row.findViewById(R.id.comment_like_label).performClick();
		Stand.waitFor(() -> !lily.liked);
		JSONObject stored = StandInServer.find(server.state.getJSONArray("shopComments"), "id", "1");
		assertTrue(stored.getJSONArray("likes").toString().contains("demo"));
		assertEquals(View.GONE, list.getAdapter().getView(last, null, list).findViewById(R.id.comment_like_label).getVisibility());
	}

}
