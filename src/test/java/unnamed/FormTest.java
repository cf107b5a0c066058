/*
 * Robolectric tests for the share form and the media screens reached from the home grid. Each test
 * gets a server from Stand.server(), opens a screen by clicking a home cell, and builds the
 * started activity from the captured intent. It then checks views, dialogs and the shares that the
 * server records in its state JSON. The helpers chain together: open logs in and taps the cell,
 * start checks the intent's target before building, shareForm walks the share list to the form's
 * intent, and find and form search the view tree. Conditions that depend on background work are
 * polled with Stand.waitFor instead of being asserted at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.FileListActivity;
import cn.zhui.client2830256.ImageViewDialogActivity;
import cn.zhui.client2830256.ImageViewerActivity;
import cn.zhui.client2830256.MapCardActivity;
import cn.zhui.client2830256.MediaPlayerActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.ShareActivity;
import cn.zhui.client2830256.main;
import cn.zhui.client2830256.view.ActionView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

	/**
	 * Server handle for the current test; lastShare reads the shares array in its state JSON.
	 */
	StandInServer s;

	@Before
	public void setUp() throws Exception {
		// Reassigned before every test, so the field always holds the server returned for the test
		// now running.
		s = Stand.server();
	}

	/** Clicks the home grid cell with the title; gives main, whose next started intent is the screen. */
	static main open(String title) throws Exception {
		Stand.loggedIn();
		return Stand.tapHome(title);
	}

	/**
	 * Checks the intent's component first, so a wrong navigation fails here with both class names
	 * instead of building an unexpected screen. setup() then takes the activity through create,
	 * start and resume before it is returned.
	 */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Depth-first search for the first TextView whose text equals the string exactly. The view
	 * itself is tested before its children, and null comes back when nothing matches. Buttons,
	 * check boxes and edit texts all extend TextView, so tests use this to find controls by their
	 * label.
	 */
	static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		// The instanceof check sits in the loop condition, so leaf views skip the loop and the
		// cast never runs on a view that is not a group.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Reads the platform message view of the most recent dialog; a dialog without that view gives
	 * "", so callers can compare with equals without a null check.
	 */
	static String dialogText() {
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		return message == null ? "" : message.getText().toString();
	}

	/** Share from home; WeChat is not installed; the site share brings the backend's form. */
	static Intent shareForm() throws Exception {
		// The first click only checks the refusal message. The third item sends the request that
		// creates the share, and waiting for isFinishing ensures its intent has been started
		// before it is read.
		ShareActivity share = start(ShareActivity.class, shadowOf(open("Share")).getNextStartedActivity());
		ListView list = (ListView) share.findViewById(R.id.form_share_list);
		shadowOf(list).performItemClick(0);
		assertEquals("WeChat is not installed", dialogText());
		shadowOf(list).performItemClick(2);
		Stand.waitFor(() -> share.isFinishing());
		return shadowOf(share).getNextStartedActivity();
	}

	/**
	 * Unlike find, v itself is never tested, only its descendants. A child that is not an
	 * ActionView is searched recursively, depth-first, and null means no ActionView exists below
	 * v.
	 */
	static ActionView form(View v) {
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = ((ViewGroup) v).getChildAt(i);
			found = found instanceof ActionView ? found : form(found);
			if (found != null) {
				return (ActionView) found;
			}
		}
		return null;
	}

	/**
	 * Takes the last element of the shares array, so at least one share must exist; with an empty
	 * array the index is -1 and getJSONObject throws a JSONException.
	 */
	JSONObject lastShare() throws Exception {
		return s.state.getJSONArray("shares").getJSONObject(s.state.getJSONArray("shares").length() - 1);
	}

	@Test
	public void shareOpensForm() throws Exception {
		BaseActivity form = start(BaseActivity.class, shareForm());
		View root = form.getWindow().getDecorView();
		assertTrue(find(root, "Share: Share") != null);
		assertTrue(find(root, "A shop worth a visit") != null);
		// The share is recorded as soon as the form is fetched and stays a draft until it is
		// submitted, which the next test covers.
		JSONObject share = lastShare();
		assertEquals("draft", share.getString("status"));
		assertEquals("3", share.getString("sharetype"));
		assertEquals("http://127.0.0.1:18080/images/share-32x32.png", share.getString("imgurl"));
	}

	/** Check boxes ("1" and "11" kept apart), submit, then the follow-up URL is shown. */
	@Test
	public void formSubmitsChecksAndLoadsFollowUp() throws Exception {
		BaseActivity form = start(BaseActivity.class, shareForm());
		// After New is ticked and then unticked, only Hot and Sale remain ticked. The expected
		// tags value joins their two values, each with a trailing comma.
		View root = form.getWindow().getDecorView();
		((CheckBox) find(root, "New")).setChecked(true);
		((CheckBox) find(root, "Hot")).setChecked(true);
		((CheckBox) find(root, "New")).setChecked(false);
		((CheckBox) find(root, "Sale")).setChecked(true);
		((CheckBox) find(root, "By text")).setChecked(true);
		find(root, "Submit").performClick();
		JSONObject share = lastShare();
		// The share object is read once and then polled, which only succeeds if the server updates
		// that same JSON object in place when the post arrives.
		Stand.waitFor(() -> share.getString("status").equals("posted"));
		assertEquals("11,2,", share.getString("tags"));
		assertEquals("sms,", share.getString("notify"));
		// No audience control is changed here, so public is the value the form was delivered with.
		assertEquals("public", share.getString("audience"));
		ViewGroup content = (ViewGroup) form.findViewById(R.id.content);
		// After posting, the form's content is replaced by a web view that loads the share list.
		// The test waits for that replacement before checking the URL.
		Stand.waitFor(() -> content.getChildAt(0) instanceof WebView);
		assertTrue(shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl().contains("/content/ShareList.aspx?LoginStr=demo-login-0001"));
	}

	/** A form without a title is refused: the message shows and the share stays a draft. */
	@Test
	public void emptyTitleIsRefused() throws Exception {
		BaseActivity form = start(BaseActivity.class, shareForm());
		((EditText) find(form.getWindow().getDecorView(), "Share")).setText("");
		// The title field was found by its current text and cleared. The refusal then comes as a
		// dialog, and the draft status shows that no post reached the server.
		find(form.getWindow().getDecorView(), "Submit").performClick();
		Stand.waitFor(() -> dialogText().equals("The title is empty"));
		assertEquals("draft", lastShare().getString("status"));
	}

	/** Camera picture and its clear button, file chosen in the file list, state kept. */
	@Test
	public void formTakesPictureFileAndKeepsState() throws Exception {
		// A controller is kept instead of using start, so that recreate can be called at the end
		// to check that entered text survives.
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, shareForm()).setup();
		BaseActivity form = c.get();
		View root = form.getWindow().getDecorView();
		ActionView view = form(root);
		// With storage removed, the photo button refuses and names the storage state. Mounting it
		// again lets the second click start the capture intent.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		find(root, "Take a photo").performClick();
		assertEquals("Storage is not available: removed", dialogText());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// as the manifest says: no media scan of the file URI that an older target would get
		form.getApplicationInfo().targetSdkVersion = 34;
		find(root, "Take a photo").performClick();
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The result is sent against the same intent the form started, which is how the shadow
		// routes it back to the form's request. No data intent is passed.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, ActionView.previewView(view).getVisibility());
		// Clear reverses the capture: the placeholder returns and the preview is hidden.
		find(root, "Clear").performClick();
		assertEquals(View.VISIBLE, ActionView.placeholderView(view).getVisibility());
		assertEquals(View.GONE, ActionView.previewView(view).getVisibility());
		// A real file is written into external storage first, so the file list has an entry named
		// note.txt to pick.
		FileWriter w = new FileWriter(new File(Environment.getExternalStorageDirectory(), "note.txt"));
		w.write("hello");
		w.close();
		find(root, "Choose a file").performClick();
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		// The pick must use request code 3. The same intent is used below to route the file list's
		// answer to that request.
		assertEquals(3, pick.requestCode);
		FileListActivity files = start(FileListActivity.class, pick.intent);
		// The list is reached as the first child of the content frame rather than by an id.
		ListView list = (ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i).equals("note.txt")) {
				shadowOf(list).performItemClick(i);
			}
		}
		assertTrue(files.isFinishing());
		// The file list's result intent is forwarded to the form as the answer to the pick.
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(files).getResultIntent());
		assertEquals(View.VISIBLE, ActionView.imageHolder(view).container.getVisibility());
		assertTrue(find(root, "note.txt") != null);
		((EditText) find(root, "A shop worth a visit")).setText("Kept");
		// recreate destroys the activity and rebuilds it from saved instance state, so the text
		// typed into the description must appear in the new view tree.
		c.recreate();
		assertTrue(find(c.get().getWindow().getDecorView(), "Kept") != null);
	}

	/** Sharing, its error path: an unknown login is refused; the message replaces the loading dialog. */
	@Test
	public void shareWithoutLoginShowsMessage() throws Exception {
		ShareActivity share = start(ShareActivity.class, shadowOf(open("Share")).getNextStartedActivity());
		// Changing the static login string after the share screen opened makes the next request
		// carry a login the server does not know.
		ApiConstants.loginStr = "nobody";
		// The count is taken first, so the test can show that the refused request added no share.
		int shares = s.state.getJSONArray("shares").length();
		shadowOf((ListView) share.findViewById(R.id.form_share_list)).performItemClick(2);
		Stand.waitFor(() -> dialogText().equals("Please log in to share"));
		// The loading dialog must be dismissed while the share screen stays open, so the user is
		// left looking at the message.
		assertTrue(!ShareActivity.getLoadingDialog(share).isShowing() && !share.isFinishing());
		assertEquals(shares, s.state.getJSONArray("shares").length());
	}

	/** The viewer shows the picture, saves it, and its menu goes back home. */
	@Test
	public void imageViewerSavesAndGoesHome() throws Exception {
		// Opening the viewer first shows a dialog; clicking its positive button is what lets home
		// start the viewer, which the test waits for.
		main home = open("Viewer");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Stand.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		ImageViewerActivity v = start(ImageViewerActivity.class, shadowOf(home).getNextStartedActivity());
		// The image URL arrives in the background, so it is polled before the web view's loaded
		// URL is compared.
		Stand.waitFor(() -> ImageViewerActivity.getImageUrl(v) != null);
		String url = "http://127.0.0.1:18080/images/shopfront-320x240.png";
		assertEquals(url, shadowOf((WebView) v.findViewById(R.id.form_viewer_web)).getLastLoadedUrl());
		// One click hides the control strip and the second turns it back before the menu entries
		// are used.
		v.findViewById(R.id.form_viewer_toggle).performClick();
		assertEquals(View.GONE, v.findViewById(R.id.form_viewer_controls).getVisibility());
		v.findViewById(R.id.form_viewer_toggle).performClick();
		// Each menu entry is clicked through the parent of its label, where the row's listener is
		// expected.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		((View) find(v.getWindow().getDecorView(), "Save image").getParent()).performClick();
		Stand.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The expected file takes the last segment of the image URL and sits in the app's external
		// pictures directory.
		File saved = new File(v.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shopfront-320x240.png");
		assertEquals("Image saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
		assertTrue(saved.length() > 0);
		((View) find(v.getWindow().getDecorView(), "Back to home").getParent()).performClick();
		Intent back = shadowOf(v).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		// Exactly these two flags must be set, so going home reuses the running home activity
		// instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
	}

	/** The preview shows the picture; its button opens the viewer and closes the preview. */
	@Test
	public void imagePreviewOpensViewer() throws Exception {
		ImageViewDialogActivity d = start(ImageViewDialogActivity.class, shadowOf(open("Picture")).getNextStartedActivity());
		ImageView image = (ImageView) d.findViewById(R.id.form_dialog_image);
		// The picture loads in the background, so the drawable is polled.
		Stand.waitFor(() -> image.getDrawable() != null);
		d.findViewById(R.id.form_dialog_open).performClick();
		Intent viewer = shadowOf(d).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		// The viewer must receive the picture's id as the SourceID extra.
		assertEquals("pic1", viewer.getStringExtra("SourceID"));
		assertTrue(d.isFinishing());
	}

	/** The player starts when prepared, shows the time, pauses and seeks. */
	@Test
	public void mediaPlayerPlaysPausesSeeks() throws Exception {
		// Registers the media with a duration of 120000 ms and no preparation delay, so the shadow
		// player prepares at once and the time can read 02:00.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/media/film.mp4"),
		        new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayerActivity m = start(MediaPlayerActivity.class, shadowOf(open("Video")).getNextStartedActivity());
		Stand.waitFor(() -> MediaPlayerActivity.getControlView(m).getVisibility() == View.VISIBLE);
		assertEquals("film", MediaPlayerActivity.getTitleView(m).getText().toString());
		Stand.waitFor(() -> MediaPlayerActivity.getTimeView(m).getText().toString().endsWith(" / 02:00"));
		// The player starts by itself once prepared, so this first click pauses it.
		MediaPlayerActivity.getPlayButton(m).performClick();
		assertTrue(!MediaPlayerActivity.getMediaPlayer(m).isPlaying());
		SeekBar bar = MediaPlayerActivity.getProgressBar(m);
		// A user change to progress 50 seeks to 60000 ms, half of 120000, which matches a bar
		// running from 0 to 100.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		Stand.waitFor(() -> MediaPlayerActivity.getMediaPlayer(m).getCurrentPosition() == 60000);
	}

	/** The map card shows the place from the backend; a tap dials its phone. */
	@Test
	public void mapCardShowsPlaceAndDials() throws Exception {
		MapCardActivity m = start(MapCardActivity.class, shadowOf(open("Map card")).getNextStartedActivity());
		// Card and title both come from the server's reply, so the test waits until the title has
		// arrived.
		Stand.waitFor(() -> MapCardActivity.getCard(m) != null && m.getTitle().toString().equals("Zhui Shop"));
		assertEquals("Open 9:00-21:00", MapCardActivity.getDescriptionView(m).getText().toString());
		MapCardActivity.getDialLayout(m).performClick();
		Intent dial = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// ACTION_DIAL with a tel: URI opens the dialer with the card's number filled in, without
		// placing the call.
		assertEquals("tel:01012345678", dial.getDataString());
	}

}
