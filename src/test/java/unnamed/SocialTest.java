/*
 * Robolectric tests that drive the app's social screens (conversations, chat, preview, home pages,
 * user center, friends' posts and order filters) against the JSON state held by Stand.server().
 * Each test taps through the UI, and the helpers next() and list() turn each started intent into a
 * live activity and wait for its list to fill. Tests seed or change that server state to steer
 * answers, and most restore what they changed in finally blocks so later tests see the seeded
 * data. A click that starts an activity must come before next(), which takes the next started
 * intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Messages, friends' posts, home pages and the user center, opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

	/**
	 * Runs before every test, calling Stand.server() and then Stand.loggedIn(); tests later read
	 * and change Stand.server().state directly.
	 */
	@Before
	public void setUp() throws Exception {
		Stand.server();
		Stand.loggedIn();
	}

	/** Clicks the home grid's cell with this title and opens the screen it starts. */
	static BaseActivity fromHome(String title) throws Exception {
		// The tap only queues an intent; next() then builds the activity it started.
		Stand.tapHome(title);
		return next();
	}

	/** The activity that the app started last, created. */
	static BaseActivity next() throws Exception {
		// A one-element array lets the lambda store the intent, since a lambda may only capture
		// effectively final locals.
		final Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent from the application's queue, so each started
		// activity is handed out once and a later call sees the following one.
		Stand.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// Every intent is built as BaseActivity whatever component it names; setup() takes it
		// through create, start and resume.
		return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
	}

	static ListView list(Activity a, int id) throws Exception {
		final ListView list = (ListView) a.findViewById(id);
		// The adapter may be attached later than the view exists, so both the null check and a
		// count above zero are needed before rows are read.
		Stand.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	/**
	 * The view found by id is cast to TextView, so an id of any other kind of view throws
	 * ClassCastException.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Opens the conversation with the user of the latest-list row whose name is given. */
	static BaseActivity conversation(ListView last, String name) throws Exception {
		// Every row whose name matches is clicked, not only the first; getView with a null
		// convertView builds a fresh row each time.
		for (int i = 0; i < last.getAdapter().getCount(); i++) {
			View row = last.getAdapter().getView(i, null, last);
			if (name.equals(text(row, R.id.wsm_last_name))) {
				row.performClick();
			}
		}
		return next();
	}

	/** The messages item lists conversations; a row opens 10 messages, a tap the older ones. */
	@Test
	public void messagesListOpensConversationWithOlderPage() throws Exception {
		ListView last = list(fromHome("Messages"), R.id.wsm_last_list);
		assertTrue(last.getAdapter().getCount() >= 2);
		final ListView chat = list(conversation(last, "Alice"), R.id.wsm_history_list);
		// 11 rows are 10 messages plus a top row, whose item has id 0 and whose click fetches the
		// older page, growing the count to 12.
		assertEquals(11, chat.getAdapter().getCount());
		assertEquals(0, ((ChatMessage) chat.getAdapter().getItem(0)).id);
		chat.getAdapter().getView(0, null, chat).performClick();
		Stand.waitFor(() -> chat.getAdapter().getCount() == 12);
		assertEquals("Hi, is the red jacket still in stock?", ((ChatMessage) chat.getAdapter().getItem(0)).content);
	}

	/** A sent message is listed and stored; leaving the chat reloads the conversations. */
	@Test
	public void sentMessageShowsAndReloadsList() throws Exception {
		BaseActivity home = fromHome("Messages");
		final ListView last = list(home, R.id.wsm_last_list);
		BaseActivity chatActivity = conversation(last, "Bob");
		final ListView chat = list(chatActivity, R.id.wsm_history_list);
		// The count before sending is the index where the new message must land.
		final int before = chat.getAdapter().getCount();
		((EditText) chatActivity.findViewById(R.id.wsm_input_text)).setText("Hello Bob");
		chatActivity.findViewById(R.id.wsm_input_send).performClick();
		Stand.waitFor(() -> chat.getAdapter().getCount() == before + 1);
		assertEquals("Hello Bob", ((ChatMessage) chat.getAdapter().getItem(before)).content);
		// The input must be empty again after a successful send.
		assertEquals("", ((EditText) chatActivity.findViewById(R.id.wsm_input_text)).getText().toString());
		// The server appends the message, so it is checked as the last element of the stored
		// array.
		JSONArray stored = Stand.server().state.getJSONArray("messages");
		assertEquals("Hello Bob", stored.getJSONObject(stored.length() - 1).getString("content"));
		// Back is pressed and the activity finished so its result code is set; that code is then
		// handed to the home screen through receiveResult, which makes the conversation list
		// reload.
		chatActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		chatActivity.finish();
		assertEquals(60235, shadowOf(chatActivity).getResultCode());
		shadowOf(home).receiveResult(chatActivity.getIntent(), shadowOf(chatActivity).getResultCode(), null);
		Stand.waitFor(() -> last.getAdapter().getCount() > 0
		        && "Hello Bob".equals(text(last.getAdapter().getView(0, null, last), R.id.wsm_last_content)));
	}

	/** A message's image opens the preview with its title and text. */
	@Test
	public void imageOfMessageOpensPreview() throws Exception {
		BaseActivity chatActivity = conversation(list(fromHome("Messages"), R.id.wsm_last_list), "Bob");
		ListView chat = list(chatActivity, R.id.wsm_history_list);
		// Each message whose imageId is 7 has its image clicked; the preview then shows that
		// image's title and detail.
		for (int i = 0; i < chat.getAdapter().getCount(); i++) {
			if (((ChatMessage) chat.getAdapter().getItem(i)).imageId == 7) {
				chat.getAdapter().getView(i, null, chat).findViewById(R.id.iv_imageShow).performClick();
			}
		}
		assertEquals(View.VISIBLE, chatActivity.findViewById(R.id.wsm_preview).getVisibility());
		assertEquals("Winter boots", text(chatActivity.getWindow().getDecorView(), R.id.wsm_preview_title));
		assertEquals("Price 299.00", text(chatActivity.getWindow().getDecorView(), R.id.wsm_preview_detail));
		chatActivity.findViewById(R.id.wsm_preview_close).performClick();
		assertEquals(View.GONE, chatActivity.findViewById(R.id.wsm_preview).getVisibility());
	}

	/** An empty message is refused by the server and its message shown. */
	@Test
	public void emptyMessageShowsServerError() throws Exception {
		BaseActivity chatActivity = conversation(list(fromHome("Messages"), R.id.wsm_last_list), "Alice");
		// Send is clicked with the input left empty, so the server answers with the error text
		// awaited below.
		chatActivity.findViewById(R.id.wsm_input_send).performClick();
		Stand.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Please enter a message"
		        .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	/** An older page refused or failed is shown as an error; scrolling up loads that page again. */
	@Test
	public void failedOlderPageLoadsAgainOnScroll() throws Exception {
		final ListView chat = list(conversation(list(fromHome("Messages"), R.id.wsm_last_list), "Alice"), R.id.wsm_history_list);
		org.json.JSONObject state = Stand.server().state;
		org.json.JSONObject alice = standin.StandInServer.find(state.getJSONArray("profiles"), "name", "Alice");
		JSONArray images = state.getJSONArray("msgImages");
		try {
			// A uid of 0 makes the server refuse the older page with "No such user".
			alice.put("uid", 0);
			olderPageFails(chat, "No such user");
			// Replacing the msgImages array with a string makes the server fail, which the app
			// shows as "HTTP 500".
			state.put("msgImages", "none");
			alice.put("uid", 2);
			olderPageFails(chat, "HTTP 500");
		} finally {
			// Restored in finally so a failed assertion does not leave Alice or the images broken
			// for later tests.
			alice.put("uid", 2);
			state.put("msgImages", images);
		}
		// After each failure the page must load again: 12 rows means the one older message arrived
		// after the top row.
		Stand.waitFor(() -> {
			chat.setSelection(0);
			return chat.getAdapter().getCount() == 12;
		});
		assertEquals("Hi, is the red jacket still in stock?", ((ChatMessage) chat.getAdapter().getItem(0)).content);
	}

	/** Scrolls the conversation to its top, again while no load runs, and waits for the error dialog with that text, then closes it. */
	static void olderPageFails(ListView chat, String message) throws Exception {
		// The selection is set inside the condition, so every poll scrolls to the top again until
		// a dialog with the text appears.
		Stand.waitFor(() -> {
			chat.setSelection(0);
			return ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(
			        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message);
		});
		// The matching dialog is closed before the caller goes on.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
	}

	/** Scroll events at the top while an older page loads start no second load; the loading row shows meanwhile. */
	@Test
	public void repeatedScrollAtTopLoadsOnePage() throws Exception {
		JSONArray messages = Stand.server().state.getJSONArray("messages");
		int seeded = messages.length();
		// Adds 25 messages from uid 7 to uid 1 with ids 200 to 224 and times 10:00 to 10:24, so
		// Notes 15 to 24 are the newest ten.
		for (int i = 0; i < 25; i++) {
			messages.put(new org.json.JSONObject().put("id", 200 + i).put("from", 7).put("to", 1).put("content", "Note " + i)
			        .put("time", String.format("2027-01-01 10:%02d:00", i)).put("read", true));
		}
		try {
			final ListView chat = list(conversation(list(fromHome("Messages"), R.id.wsm_last_list), "Tom"), R.id.wsm_history_list);
			View v = chat;
			// Climbs the parents from the list until the history view class is reached, since the
			// listener is built around that view.
			while (!(v instanceof cn.zhui.client2830256.view.WeShopMessageHistroyListView)) {
				v = (View) v.getParent();
			}
			HistoryScrollListener top = new HistoryScrollListener((cn.zhui.client2830256.view.WeShopMessageHistroyListView) v);
			// Two identical scroll events with first visible 0, 5 visible and 11 total; only the
			// first may start a load.
			top.onScroll(chat, 0, 5, 11);
			top.onScroll(chat, 0, 5, 11);
			// The top row's loading indicator is visible while the page is fetched.
			assertEquals(View.VISIBLE, chat.getAdapter().getView(0, null, chat).findViewById(R.id.fetch_loading).getVisibility());
			// One page of ten adds Notes 5 to 14 to the 11 rows, giving 21 with Note 5 right after
			// the top row; a second load would push it further down.
			Stand.waitFor(() -> chat.getAdapter().getCount() == 21
			        && "Note 5".equals(((ChatMessage) chat.getAdapter().getItem(1)).content));
		} finally {
			// Removes the added messages from index seeded until the array is back to its seeded
			// length, even if an assertion failed.
			while (messages.length() > seeded) {
				messages.remove(seeded);
			}
		}
	}

	/**
	 * The decor view lets text() search the whole window, not just one list.
	 */
	static View decor(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** The home page of Carol, opened by tapping her avatar in her conversation. */
	static BaseActivity carolsPage() throws Exception {
		ListView rows = list(conversation(list(fromHome("Messages"), R.id.wsm_last_list), "Carol"), R.id.wsm_history_list);
		// The last row's avatar is clicked, and that click starts Carol's home page.
		rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).findViewById(R.id.iv_header).performClick();
		return next();
	}

	/** An avatar opens the home page with both lists; follow counts a fan and is stored. */
	@Test
	public void avatarOpensHomePageToFollow() throws Exception {
		final BaseActivity page = carolsPage();
		assertEquals("Carol", text(decor(page), R.id.wsp_name));
		// Fans 0 before following, so the later Fans 1 comes from this click.
		assertEquals("Fans 0", text(decor(page), R.id.wsp_fans));
		assertEquals("First day at the market",
		        ((UserInfoData) list(page, R.id.wsp_list).getAdapter().getItem(0)).detail.content);
		assertEquals("Shared: Spring collection",
		        ((UserInfoData) list(page, R.id.wsp_other_list).getAdapter().getItem(0)).detail.content);
		page.findViewById(R.id.wsp_follow).performClick();
		Stand.waitFor(() -> "Fans 1".equals(text(decor(page), R.id.wsp_fans)));
		assertEquals("Followed", text(decor(page), R.id.wsp_follow));
		// Profile 0 is the logged-in user; following adds Carol's uid 4 at index 2 of its follows
		// array.
		assertEquals(4, Stand.server().state.getJSONArray("profiles").getJSONObject(0).getJSONArray("follows").getInt(2));
		page.findViewById(R.id.wsp_message).performClick();
		assertEquals("Hi, I'm new here", ((ChatMessage) list(next(), R.id.wsm_history_list).getAdapter().getItem(0)).content);
	}

	/** The tip reloads the posts in place, showing one added meanwhile; it hides itself. */
	@Test
	public void tipReloadsHomePage() throws Exception {
		BaseActivity page = carolsPage();
		final ListView posts = list(page, R.id.wsp_list);
		// Post 99 by uid 4 has a newer time than Carol's existing post, so after the reload it is
		// row 0 of 2.
		Stand.server().state.getJSONArray("posts").put(new org.json.JSONObject("{\"id\": 99, \"uid\": 4, \"type\": 1,"
		        + " \"kid\": 4, \"content\": \"Back again\", \"time\": \"2026-12-20 09:00:00\"}"));
		page.findViewById(R.id.wsp_tip).performClick();
		Stand.waitFor(() -> posts.getAdapter().getCount() == 2);
		assertEquals("Back again", ((UserInfoData) posts.getAdapter().getItem(0)).detail.content);
		Stand.waitFor(() -> page.findViewById(R.id.wsp_tip).getVisibility() == View.GONE);
	}

	/** A reload of the posts that the server refuses closes its loading dialog. */
	@Test
	public void refusedReloadClosesLoadingDialog() throws Exception {
		BaseActivity page = carolsPage();
		list(page, R.id.wsp_list);
		org.json.JSONObject carol = standin.StandInServer.find(Stand.server().state.getJSONArray("profiles"), "name", "Carol");
		try {
			// uid 0 makes the server refuse the reload; finally puts back 4 so later tests find
			// Carol.
			carol.put("uid", 0);
			page.findViewById(R.id.wsp_tip).performClick();
			// The latest dialog is the loading dialog the reload opened, and it must be closed
			// after the refusal.
			Stand.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		} finally {
			carol.put("uid", 4);
		}
	}

	/**
	 * Sends down, move and up at x 10 and times 0, 50 and 100 ms, moving vertically from one y to
	 * another.
	 */
	static void drag(View v, float from, float to) {
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, from, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, 10, to, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 10, to, 0));
	}

	/** The Me item shows my name (no picture: the default avatar, nothing fetched); my links, my avatar and settings open their screens. */
	@Test
	public void userCenterOpensLinksHomePageAndSettings() throws Exception {
		// put returns the same object, so demo is profile 0 itself; an empty avatar makes the page
		// use its default image.
		org.json.JSONObject demo = Stand.server().state.getJSONArray("profiles").getJSONObject(0).put("avatar", "");
		final BaseActivity me = fromHome("Me");
		Stand.waitFor(() -> "Demo".equals(text(decor(me), R.id.wsu_name)));
		// The avatar path is restored once the name shows, after the page has been loaded with the
		// empty one.
		demo.put("avatar", "/images/demo-64x64.png");
		android.widget.ImageView avatar = (android.widget.ImageView) me.findViewById(R.id.wsu_avatar);
		assertTrue(avatar.getDrawable() != null && avatar.getTag() == null);
		me.findViewById(R.id.wsu_link1).performClick();
		// link1 starts its screen through startActivity, so the intent is taken from the
		// application's queue and carries actionType 250.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(250, ((ActionItem) started.getSerializableExtra("ActionItem")).actionType);
		me.findViewById(R.id.wsu_home).performClick();
		assertEquals("Demo", text(decor(next()), R.id.wsp_name));
		me.findViewById(R.id.wsu_options).performClick();
		// Settings are started for a result, so the intent is read from the activity's result
		// queue instead.
		started = shadowOf(me).getNextStartedActivityForResult().intent;
		assertEquals(cn.zhui.client2830256.OptionListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(false, started.getBooleanExtra("HideAccount", true));
	}

	/** Pulling the user center down past the mark reloads it and the header slides back. */
	@Test
	public void pullDownRefreshesUserCenter() throws Exception {
		final BaseActivity me = fromHome("Me");
		final View info = decor(me).findViewById(R.id.wsu_header);
		Stand.waitFor(() -> "Demo".equals(text(decor(me), R.id.wsu_name)));
		Stand.server().state.getJSONArray("profiles").getJSONObject(0).put("name", "Demo Renamed");
		// Drags the header's parent 250 px down, past the mark that triggers a reload.
		drag((View) info.getParent(), 100, 350);
		Stand.waitFor(() -> "Demo Renamed".equals(text(decor(me), R.id.wsu_name)));
		Stand.waitFor(() -> ((android.widget.LinearLayout.LayoutParams) info.getLayoutParams()).topMargin
		        == -DensityUtil.dipToPx(me, 150));
		// Puts back the name changed above.
		Stand.server().state.getJSONArray("profiles").getJSONObject(0).put("name", "Demo");
	}

	/** Friends' posts open from the user center; the end loads more, a pull refreshes. */
	@Test
	public void friendsPostsLoadMoreAndRefresh() throws Exception {
		final BaseActivity me = fromHome("Me");
		Stand.waitFor(() -> "Demo".equals(text(decor(me), R.id.wsu_name)));
		me.findViewById(R.id.wsu_friends).performClick();
		final BaseActivity posts = next();
		final ListView list = list(posts, R.id.wsf_list);
		// The first page holds 20 posts; selecting row 19 reaches the end and loads more.
		assertEquals(20, list.getAdapter().getCount());
		list.setSelection(19);
		Stand.waitFor(() -> list.getAdapter().getCount() > 20);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			assertTrue(((UserInfoData) list.getAdapter().getItem(i)).detail.content != null);
		}
		Stand.server().state.getJSONArray("posts").put(new org.json.JSONObject("{\"id\": 98, \"uid\": 2, \"type\": 2,"
		        + " \"kid\": 4, \"content\": \"Fresh news\", \"link\": \"Sale\", \"time\": \"2026-12-30 09:00:00\"}"));
		list.setSelection(0);
		Stand.waitFor(() -> list.getFirstVisiblePosition() == 0);
		// A 50 px pull stays short of the mark: the refreshing view hides again.
		drag(list, 100, 150);
		Stand.waitFor(() -> posts.findViewById(R.id.wsf_refreshing).getVisibility() == View.GONE);
		// A 400 px pull reloads from the first page: the new post comes first and the count is
		// back to 20.
		drag(list, 100, 500);
		Stand.waitFor(() -> "Fresh news".equals(((UserInfoData) list.getAdapter().getItem(0)).detail.content));
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Sale", text(list.getAdapter().getView(0, null, list), R.id.wsf_link));
	}

	/** Reaching the end of the conversations loads their next page (20 a page). */
	@Test
	public void conversationsLoadNextPageAtEnd() throws Exception {
		standin.StandInServer s = Stand.server();
		// Adds 20 users, uid 100 to 119, each with one old read message, so there are more
		// conversations than one page of 20.
		for (int i = 0; i < 20; i++) {
			s.state.getJSONArray("profiles").put(new org.json.JSONObject().put("username", "old" + i)
			        .put("uid", 100 + i).put("name", "Old " + i).put("avatar", "/images/old-64x64.png"));
			s.state.getJSONArray("messages").put(new org.json.JSONObject().put("id", 100 + i).put("from", 100 + i)
			        .put("to", 1).put("content", "Long ago").put("time", "2025-01-01 10:00:00").put("read", true));
		}
		final ListView last = list(fromHome("Messages"), R.id.wsm_last_list);
		assertEquals(20, last.getAdapter().getCount());
		last.setSelection(19);
		Stand.waitFor(() -> last.getAdapter().getCount() > 20);
		// The last row after loading more belongs to Old 0.
		assertEquals("Old 0", text(last.getAdapter().getView(last.getAdapter().getCount() - 1, null, last), R.id.wsm_last_name));
	}

	/** A home page the server does not know shows its message. */
	@Test
	public void unknownHomePageShowsServerMessage() throws Exception {
		// Built without an intent; the item is launched straight from it.
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		// hpUid 999 has no profile, so the server answers "No such user".
		item.actionParam = "&hpUid=999";
		ItemLauncher.launch(a, item, null);
		Stand.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "No such user"
		        .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}


	/** The user center's order filters open my orders of that state only (to pay: 3; cash on delivery: 8). */
	@Test
	public void userCenterFiltersOrders() throws Exception {
		JSONArray orders = Stand.server().state.getJSONObject("shoporder").getJSONArray("orders");
		// org.json accepts these unquoted keys and names; 7600 needs payment and 7601 does not.
		orders.put(new org.json.JSONObject("{tid: 7600, user: demo, skuId: 21, count: 1, total: '9.00', needPay: true, paid: false}"));
		orders.put(new org.json.JSONObject("{tid: 7601, user: demo, skuId: 21, count: 2, total: '18.00', needPay: false, paid: false}"));
		final BaseActivity me = fromHome("Me");
		Stand.waitFor(() -> "Demo".equals(text(decor(me), R.id.wsu_name)));
		assertEquals("Order 7600: Tea sample pack x 1, 9.00 (to pay)", orderRows(me, R.id.wsu_filter3).get(0));
		java.util.List<String> cod = orderRows(me, R.id.wsu_filter8);
		assertEquals("Order 7601: Tea sample pack x 2, 18.00 (cash on delivery)", cod.get(0));
		for (String row : cod) {
			// The cash-on-delivery filter must list no row of any other state.
			assertTrue(row.endsWith("(cash on delivery)"));
		}
	}

	/** Taps the user center's filter and lists the rows of the order screen it starts for a result. */
	static java.util.List<String> orderRows(BaseActivity me, int filter) throws Exception {
		me.findViewById(filter).performClick();
		final Intent[] started = new Intent[1];
		// Intents started from this activity are read from its own shadow.
		Stand.waitFor(() -> (started[0] = shadowOf(me).getNextStartedActivity()) != null);
		android.view.ViewGroup rows = (android.view.ViewGroup) Robolectric.buildActivity(BaseActivity.class, started[0])
		        .setup().get().findViewById(R.id.ws_my_orders);
		java.util.List<String> texts = new java.util.ArrayList<String>();
		// Every direct child of ws_my_orders is read as a TextView, one row per order.
		for (int i = 0; i < rows.getChildCount(); i++) {
			texts.add(((TextView) rows.getChildAt(i)).getText().toString());
		}
		return texts;
	}

}
