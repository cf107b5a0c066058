package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.ShareActivity;
import cn.zhui.client2830256.main;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

	StandInServer s;

	@Before
	public void setUp() throws Exception {
		s = Stand.server();
	}

	/** Clicks the home grid cell with the title; gives main, whose next started intent is the screen. */
	static main open(String title) throws Exception {
		Stand.loggedIn();
		main a = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) a.findViewById(R.id.grid);
		Stand.waitFor(() -> grid.getChildCount() > 6 && main.loadingView(a).getVisibility() == View.GONE);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(title)) {
				grid.getChildAt(i).performClick();
			}
		}
		return a;
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
	}

	/** J12: share from home; WeChat is not installed; the site share brings the backend's form. */
	static BaseActivity shareForm(FormTest t) throws Exception {
		ShareActivity share = start(ShareActivity.class, shadowOf(open("Share")).getNextStartedActivity());
		ListView list = (ListView) share.findViewById(R.id.form_share_list);
		shadowOf(list).performItemClick(0);
		assertEquals("WeChat is not installed", dialogText());
		shadowOf(list).performItemClick(2);
		Stand.waitFor(() -> share.isFinishing());
		return start(BaseActivity.class, shadowOf(share).getNextStartedActivity());
	}

	@Test
	public void shareOpensForm() throws Exception {
		BaseActivity form = shareForm(this);
		View root = form.getWindow().getDecorView();
		assertTrue(find(root, "Share: Share") != null);
		assertTrue(find(root, "A shop worth a visit") != null);
		JSONObject share = s.state.getJSONArray("shares").getJSONObject(s.state.getJSONArray("shares").length() - 1);
		assertEquals("draft", share.getString("status"));
		assertEquals("3", share.getString("sharetype"));
		assertEquals("http://127.0.0.1:18080/images/share-32x32.png", share.getString("imgurl"));
	}

}
