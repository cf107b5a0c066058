/*
 * Shows a user's posts as inflated rows with the content text, the time and a thumbnail of the
 * first picture, loaded through the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopPersonalCenterView;

import java.util.List;

/** The posts of a user's home page: text, time and the first picture. */
public final class PersonalListAdapter extends BaseAdapter {

	private BaseActivity activity;
	/**
	 * Not private; every element must be UserInfoData, as getView casts it.
	 */
	List items;

	public PersonalListAdapter(WeShopPersonalCenterView view, BaseActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(activity, R.layout.wsp_post_item, null);
		}
		UserInfoData post = (UserInfoData) items.get(position);
		((TextView) view.findViewById(R.id.wsp_post_content)).setText(post.detail.content);
		((TextView) view.findViewById(R.id.wsp_post_time)).setText(post.time);
		ImageView image = (ImageView) view.findViewById(R.id.wsp_post_image);
		// Gone for a post without pictures, so a recycled row does not show the previous post's
		// image.
		image.setVisibility(post.images.size() > 0 ? View.VISIBLE : View.GONE);
		if (post.images.size() > 0) {
			// 60 dp is turned into pixels by DensityUtil, and the same square size goes into both
			// the URL and the loader.
			int size = DensityUtil.dipToPx(activity, 60);
			activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity, post.images.get(0), size, size),
			        image, activity.defaultImage, size, size, null, 0);
		}
		return view;
	}

}
