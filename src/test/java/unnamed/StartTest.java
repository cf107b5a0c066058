package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		Stand.server();
	}

	/** J1, J6: a stored login loads the home grid from the backend, the last cell being "more". */
	@Test
	public void storedLoginShowsHomeGrid() throws Exception {
		Stand.loggedIn();
		final main a = Robolectric.buildActivity(main.class).setup().get();
		final GridView grid = (GridView) a.findViewById(R.id.grid);
		Stand.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 1);
		assertEquals("Home", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("More", ((TextView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.title)).getText().toString());
		Stand.waitFor(() -> main.loadingView(a).getVisibility() == View.GONE);
		assertTrue(ApiConstants.loginStr.equals("demo-login-0001"));
	}

}
