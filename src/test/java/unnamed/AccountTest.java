/*
 * Drives the account and option screens under Robolectric against the server from Stand.server(),
 * whose JSON state s.state the tests read and change. Helpers chain the screens: options taps the
 * home "More" cell, row clicks an option row by title, manage confirms the account dialog and
 * opens the manage menu, and menu picks a row there, with next checking and building each launched
 * activity. A test that changes a user creates its own through user, which also writes the login
 * preferences so the app runs as that user. checkUpdate removes a release and puts it back in a
 * finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	StandInServer s;

	@Before
	public void setUp() throws Exception {
		// s is kept so each test can reach the server's state.
		s = Stand.server();
	}

	/** A user of its own for a test that changes it; the app is logged in as that user. */
	JSONObject user(String name) throws Exception {
		// The new user's loginStr is its name plus "-t", e.g. "bob-t"; the same string is written
		// to the "login" preferences, so the app's stored login matches this server record, which
		// is appended to the shared users array.
		JSONObject u = new JSONObject().put("username", name).put("password", "pw1").put("loginStr", name + "-t");
		s.state.getJSONArray("users").put(u);
		Stand.app().getSharedPreferences("login", 0).edit().putString("loginstr", name + "-t")
		        .putString("username", name).commit();
		return u;
	}

	/**
	 * Consumes one started intent from `from`, asserts it targets cls, and builds and sets up cls
	 * with that same intent; two calls in a row expect two launches.
	 */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Clicks button which, an AlertDialog.BUTTON_* constant, on the most recent dialog, which must
	 * be an AlertDialog for the cast.
	 */
	static void button(int which) throws Exception {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		Stand.waitFor(() -> true);
	}

	/** The home screen, then its "More" cell: the option list. */
	static OptionListActivity options() throws Exception {
		// Waits until the option list has attached rows, since row searches only attached
		// children.
		main m = Stand.tapHome("More");
		OptionListActivity o = next(m, OptionListActivity.class);
		Stand.waitFor(() -> o.listView.getChildCount() > 0);
		return o;
	}

	/**
	 * Matches rows by the text of their OptionRowLabel; a title not found among the attached rows
	 * fails the test with that title as message.
	 */
	static void row(OptionListActivity o, String title) throws Exception {
		for (int i = 0; i < o.listView.getChildCount(); i++) {
			if (((TextView) o.listView.getChildAt(i).findViewById(R.id.OptionRowLabel)).getText().equals(title)) {
				o.listView.getChildAt(i).performClick();
				Stand.waitFor(() -> true);
				return;
			}
		}
		throw new AssertionError(title);
	}

	/** The account-management menu, from the option list's account row. */
	static ManageAccountActivity manage() throws Exception {
		OptionListActivity o = options();
		// The account row opens a dialog whose positive button leads to ManageAccountActivity.
		row(o, "Account management");
		button(AlertDialog.BUTTON_POSITIVE);
		return next(o, ManageAccountActivity.class);
	}

	/**
	 * The row index is passed as both position and id, with no view; the tests use 0 for change
	 * name, 1 for change password and 3 for account info.
	 */
	static <T extends Activity> T menu(ManageAccountActivity m, int row, Class<T> cls) {
		m.accountListView.performItemClick(null, row, row);
		return next(m, cls);
	}

	/** First start without an account; logging in carries main on to the home screen. */
	@Test
	public void firstStartLogin() throws Exception {
		// With no stored login main shows a dialog whose positive button starts LoginActivity for
		// a result; the result is handed back to main by hand with receiveResult, since the two
		// activities are built separately.
		main m = Robolectric.buildActivity(main.class).setup().get();
		Stand.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		button(AlertDialog.BUTTON_POSITIVE);
		Intent req = shadowOf(m).getNextStartedActivityForResult().intent;
		LoginActivity l = Robolectric.buildActivity(LoginActivity.class, req).setup().get();
		type(l, R.id.login_edt, "demo");
		type(l, R.id.login_pwd_edt, "wrong");
		l.findViewById(R.id.login_btn).performClick();
		// A wrong password must keep LoginActivity open with a toast; only the right one finishes
		// it with RESULT_OK.
		Stand.waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(l.isFinishing());
		type(l, R.id.login_pwd_edt, "demo123");
		l.findViewById(R.id.login_btn).performClick();
		Stand.waitFor(l::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(l).getResultCode());
		shadowOf(m).receiveResult(req, shadowOf(l).getResultCode(), null);
		GridView grid = (GridView) m.findViewById(R.id.grid);
		Stand.waitFor(() -> grid.getAdapter() != null);
		// After login the server's token for the demo account is the one held in
		// ApiConstants.loginStr.
		assertEquals("demo-login-0001", ApiConstants.loginStr);
	}

	/** A cancelled login leaves no start thread waiting; the app ends. */
	@Test
	public void firstStartCancel() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		Stand.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		button(AlertDialog.BUTTON_POSITIVE);
		Intent req = shadowOf(m).getNextStartedActivityForResult().intent;
		shadowOf(m).receiveResult(req, Activity.RESULT_CANCELED, null);
		// Cancelling must release main's startup latch, leaving a count of 0 so no start thread
		// waits for a login that will not come, and main must finish.
		assertEquals(0, main.startupLatch().getCount());
		assertTrue(m.isFinishing());
	}

	/** Registering from the first start stores the user; a taken name (a profile's too) is refused. */
	@Test
	public void firstStartRegister() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		Stand.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		// The negative button of the first-start dialog leads to registration.
		button(AlertDialog.BUTTON_NEGATIVE);
		Intent req = shadowOf(m).getNextStartedActivityForResult().intent;
		RegActivity r = Robolectric.buildActivity(RegActivity.class, req).setup().get();
		type(r, R.id.reg_username, "alice");
		type(r, R.id.reg_password, "secret");
		type(r, R.id.reg_phone, "13800000000");
		// The user count is taken before the first attempt with a name the server refuses as
		// taken; it must stay the same and the form stay open.
		int users = s.state.getJSONArray("users").length();
		r.findViewById(R.id.reg_regbutton).performClick();
		// A refused attempt gives no condition to wait on, so the test sleeps a fixed 500 ms
		// before checking that the form is still open.
		Thread.sleep(500);
		Stand.waitFor(() -> true);
		assertFalse(r.isFinishing());
		assertEquals(users, s.state.getJSONArray("users").length());
		type(r, R.id.reg_username, "erin");
		r.findViewById(R.id.reg_regbutton).performClick();
		Stand.waitFor(r::isFinishing);
		// The second name succeeds: the server record keeps the typed phone and the stored
		// loginstr preference equals that record's loginStr.
		JSONObject erin = StandInServer.find(s.state.getJSONArray("users"), "username", "erin");
		assertEquals("13800000000", erin.getString("phone"));
		assertEquals(erin.getString("loginStr"), Stand.app().getSharedPreferences("login", 0).getString("loginstr", ""));
		shadowOf(m).receiveResult(req, shadowOf(r).getResultCode(), null);
		GridView grid = (GridView) m.findViewById(R.id.grid);
		Stand.waitFor(() -> grid.getChildCount() > 1);
	}

	/** Account row, manage menu, change user name (checked with the password). */
	@Test
	public void changeUsername() throws Exception {
		JSONObject u = user("bob");
		// The old_name_edt field takes the password, checked by the server: "nope" gives "Wrong
		// password" and "pw1", set by user, succeeds.
		ChangeUsernameActivity c = menu(manage(), 0, ChangeUsernameActivity.class);
		assertEquals("Change user name", c.getTitle().toString());
		type(c, R.id.old_name_edt, "nope");
		type(c, R.id.new_name_edt, "bobby");
		c.findViewById(R.id.name_ok_btn).performClick();
		Stand.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
		type(c, R.id.old_name_edt, "pw1");
		c.findViewById(R.id.name_ok_btn).performClick();
		Stand.waitFor(c::isFinishing);
		// The server record is renamed, its loginStr stays the same token the app holds, and the
		// stored username preference follows the new name.
		assertEquals("bobby", u.getString("username"));
		assertEquals(u.getString("loginStr"), ApiConstants.loginStr);
		assertEquals("bobby", Stand.app().getSharedPreferences("login", 0).getString("username", ""));
	}

	/** Change password from the manage menu. */
	@Test
	public void changePassword() throws Exception {
		JSONObject u = user("carl");
		ChangePasswordActivity c = menu(manage(), 1, ChangePasswordActivity.class);
		type(c, R.id.old_password_edt, "pw1");
		type(c, R.id.new_password_edt, "pw2");
		c.findViewById(R.id.ok_btn).performClick();
		Stand.waitFor(c::isFinishing);
		// A successful change shows a toast, finishes the screen and stores the new password in
		// the server record.
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		assertEquals("pw2", u.getString("password"));
	}

	/** Account info, then the local logout clears the login. */
	@Test
	public void userInfoLogout() throws Exception {
		user("dora");
		UserInfoActivity i = menu(manage(), 3, UserInfoActivity.class);
		// The password line is always masked as six asterisks.
		assertEquals("Account：dora", ((TextView) i.findViewById(R.id.userinfo_item_account)).getText().toString());
		assertEquals("Password：******", ((TextView) i.findViewById(R.id.userinfo_item_password)).getText().toString());
		i.findViewById(R.id.userinfo_logout).performClick();
		button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(i.isFinishing());
		assertEquals("", ApiConstants.loginStr);
		// The default "x" shows the loginstr key was written as an empty string, not removed.
		assertEquals("", Stand.app().getSharedPreferences("login", 0).getString("loginstr", "x"));
	}

	/** Logged out, the info screen's button offers log in / register. */
	@Test
	public void userInfoLoggedOut() throws Exception {
		user("eve");
		ManageAccountActivity m = manage();
		// The stored login is blanked after the manage menu is open but before the info screen is
		// built, so that screen reads a logged-out state.
		Stand.app().getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		UserInfoActivity i = menu(m, 3, UserInfoActivity.class);
		TextView b = (TextView) i.findViewById(R.id.userinfo_logout);
		assertEquals("Log in", b.getText().toString());
		b.performClick();
		// On the logged-out button's dialog, the neutral button opens registration and the
		// positive one opens login.
		button(AlertDialog.BUTTON_NEUTRAL);
		next(i, RegActivity.class);
		b.performClick();
		button(AlertDialog.BUTTON_POSITIVE);
		next(i, LoginActivity.class);
	}

	/** Logout through the server; the token is gone there. */
	@Test
	public void serverLogout() throws Exception {
		JSONObject u = user("fred");
		OptionListActivity o = options();
		// A logged-in option list has seven rows; with HideAccount there are six, as pageRows
		// checks.
		assertEquals(7, o.listView.getAdapter().getCount());
		row(o, "Log out");
		button(AlertDialog.BUTTON_POSITIVE);
		Stand.waitFor(o::isFinishing);
		// A logout the server accepts finishes the option list with result code 10099, removes
		// loginStr from the server record and clears MyApplication.loggedIn.
		assertEquals(10099, shadowOf(o).getResultCode());
		assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
		assertFalse(u.has("loginStr"));
		assertFalse(MyApplication.loggedIn);
	}

	/** A logout the server cannot answer says so, closes the loading dialog and keeps the login. */
	@Test
	public void serverLogoutFails() throws Exception {
		JSONObject u = user("gina");
		OptionListActivity o = options();
		// The logout path is given to Stand.failing with the block that tries the logout.
		Stand.failing("/weshop/login/WsUserLogout", () -> {
			row(o, "Log out");
			button(AlertDialog.BUTTON_POSITIVE);
			Stand.waitFor(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));
		});
		// After the failure the loading dialog must be closed, the option list still open and the
		// server record still holding its token.
		assertFalse(OptionListActivity.getLoadingDialog(o).isShowing());
		assertFalse(o.isFinishing());
		assertTrue(u.has("loginStr"));
	}

	/** An automatic registration's password is shown once; it is neither kept nor shown in the account info. */
	@Test
	public void autoRegisteredPasswordHidden() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		Stand.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		// The neutral button of the first-start dialog registers an account automatically and goes
		// on to the home grid.
		button(AlertDialog.BUTTON_NEUTRAL);
		GridView grid = (GridView) m.findViewById(R.id.grid);
		Stand.waitFor(() -> grid.getAdapter() != null);
		SharedPreferences login = Stand.app().getSharedPreferences("login", 0);
		String name = login.getString("username", "");
		// The generated password must not be kept in the login preferences.
		assertEquals("", login.getString("password", ""));
		UserInfoActivity i = menu(manage(), 3, UserInfoActivity.class);
		assertEquals("Account：" + name, ((TextView) i.findViewById(R.id.userinfo_item_account)).getText().toString());
		assertEquals("Password：******", ((TextView) i.findViewById(R.id.userinfo_item_password)).getText().toString());
	}

	/** The update check offers the newer release, or says there is none. */
	@Test
	public void checkUpdate() throws Exception {
		Stand.loggedIn();
		OptionListActivity o = options();
		row(o, "Check for updates");
		Stand.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		String msg = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
		// The dialog must name version 1.1 and its size, and its positive button must open the
		// release's apk download.
		assertTrue(msg, msg.contains("Version：1.1\nSize：1.4 MB"));
		button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(shadowOf(o).getNextStartedActivity().getDataString().endsWith("/download/client-1.1.apk"));
		// Removing releases[1] makes the check report 1.0 as the latest; the finally block appends
		// it back at the end of the array, not at index 1.
		Object newest = s.state.getJSONArray("releases").remove(1);
		try {
			row(o, "Check for updates");
			Stand.waitFor(() -> "You have the latest version 1.0".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			s.state.getJSONArray("releases").put(newest);
		}
	}

	/** About page, feedback mail, web site. HideAccount leaves the account row out. */
	@Test
	public void pageRows() throws Exception {
		Stand.loggedIn();
		OptionListActivity o = options();
		row(o, "About");
		// About opens a server page, Feedback starts a chooser whose EXTRA_INTENT carries a mailto
		// address, and Web site opens the server's root URL.
		assertTrue(shadowOf(o).getNextStartedActivity().getDataString().contains("/utility/About.aspx?"));
		row(o, "Feedback");
		Intent mail = shadowOf(o).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:feedback@example.com", mail.getDataString());
		row(o, "Web site");
		assertEquals("http://127.0.0.1:18080/", shadowOf(o).getNextStartedActivity().getDataString());
		Intent hide = new Intent().putExtra("HideAccount", true);
		OptionListActivity h = Robolectric.buildActivity(OptionListActivity.class, hide).setup().get();
		assertEquals(6, h.listView.getAdapter().getCount());
	}

	/** Local settings store their values and restart or stop the poller. */
	@Test
	public void localSettings() throws Exception {
		Stand.loggedIn();
		OptionListActivity o = options();
		row(o, "Local settings");
		LocalSettingsActivity l = next(o, LocalSettingsActivity.class);
		// The package name plus "_preferences" is the default shared preferences file that the
		// settings screen writes.
		SharedPreferences prefs = Stand.app().getSharedPreferences("cn.zhui.client2830256_preferences", 0);
		ListPreference interval = (ListPreference) l.findPreference("interval");
		assertEquals("30 minutes", interval.getSummary().toString());
		// Picking 120 sets the summary to "2 hours", stores "120" and starts CheckNewService;
		// switching bgnotification off sets "Off" and stops that service; starttime 7 reads
		// "7:00".
		change(interval, "120");
		assertEquals("2 hours", interval.getSummary().toString());
		assertEquals("120", prefs.getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), shadowOf(l).getNextStartedService().getComponent().getClassName());
		change(l.findPreference("vibrate"), false);
		assertFalse(prefs.getBoolean("vibrate", true));
		change(l.findPreference("bgnotification"), false);
		assertEquals("Off", l.findPreference("bgnotification").getSummary().toString());
		assertEquals(CheckNewService.class.getName(), shadowOf(l).getNextStoppedService().getComponent().getClassName());
		change(l.findPreference("starttime"), "7");
		assertEquals("7:00", l.findPreference("starttime").getSummary().toString());
	}

	/** What the framework does when the user picks a value. */
	static void change(Preference p, Object value) {
		// Calls the preference's change listener directly and asserts it accepts the value; no
		// framework persistence runs, so the stored values the test reads are written by the
		// listener itself.
		assertTrue(p.getOnPreferenceChangeListener().onPreferenceChange(p, value));
	}

}
