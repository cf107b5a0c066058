package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.ImageViewerActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopDetailPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picture rows of comments and friends' posts: a tap on a picture opens it in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

	@Before
	public void setUp() throws Exception {
		Stand.server();
		Stand.loggedIn();
	}

	/** Taps picture n of the row's picture grid and returns the intent the app started. */
	static Intent tap(BaseActivity a, ListView list, int position, int gridId, int n) {
		ViewGroup grid = (ViewGroup) list.getAdapter().getView(position, null, list).findViewById(gridId);
		grid.getChildAt(n).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/** A comment's picture opens the viewer on its source, which shows its URL. */
	@Test
	public void commentPictureOpensViewer() throws Exception {
		BaseActivity a = SocialTest.fromHome("Shop");
		final WeShopDetailPageView page = (WeShopDetailPageView) a.findViewById(R.id.weshop_detail_page);
		Stand.waitFor(() -> WeShopDetailPageView.getPageData(page) != null);
		ListView comments = WeShopDetailPageView.getCommentListView(page);
		int tom = 0;
		while (!"Tom".equals(((CommentItem) comments.getAdapter().getItem(tom)).nickname)) {
			tom++;
		}
		Intent started = tap(a, comments, tom, R.id.comment_picture_list, 0);
		assertEquals("cup2", started.getStringExtra("SourceID"));
		final ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class, started).setup().get();
		Stand.waitFor(() -> ImageViewerActivity.getImageUrl(v) != null);
		assertEquals("http://127.0.0.1:18080/images/cup-80x80.png",
		        shadowOf((WebView) v.findViewById(R.id.form_viewer_web)).getLastLoadedUrl());
	}

	/** A friend's photo-grid post shows its pictures; the second one opens in the viewer. */
	@Test
	public void friendsPhotoGridOpensPicture() throws Exception {
		BaseActivity me = SocialTest.fromHome("Me");
		Stand.waitFor(() -> "Demo".equals(SocialTest.text(SocialTest.decor(me), R.id.wsu_name)));
		me.findViewById(R.id.wsu_friends).performClick();
		BaseActivity posts = SocialTest.next();
		ListView list = SocialTest.list(posts, R.id.wsf_list);
		int twelve = 0;
		while (!"New arrivals this week #12".equals(((UserInfoData) list.getAdapter().getItem(twelve)).detail.content)) {
			twelve++;
		}
		ViewGroup grid = (ViewGroup) list.getAdapter().getView(twelve, null, list).findViewById(R.id.wsf_grid);
		assertEquals(2, grid.getChildCount());
		assertEquals("post12-2", tap(posts, list, twelve, R.id.wsf_grid, 1).getStringExtra("SourceID"));
	}

}
