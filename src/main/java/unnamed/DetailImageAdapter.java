/*
 * Supplies the commodity view's image list as square cells a third of the screen width wide, each
 * loaded through the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.CommodityDetailPageView;

/** The more-images gallery of a commodity page, read from the view's images. */
final class DetailImageAdapter extends BaseAdapter {
	private final CommodityDetailPageView detailView;
	private final BaseActivity activity;

	DetailImageAdapter(CommodityDetailPageView detailView, BaseActivity activity) {
		this.detailView = detailView;
		this.activity = activity;
	}

	public int getCount() {
		// Asks the view on every call, so the count and items follow its current list.
		return CommodityDetailPageView.getImages(detailView).size();
	}

	public Object getItem(int position) {
		return CommodityDetailPageView.getImages(detailView).get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = convertView == null ? new ImageView(activity) : (ImageView) convertView;
		// Three cells to a row with 10 px trimmed: a 1080 px screen gives 1080 / 3 - 10 = 350 px.
		int size = activity.screenWidth / 3 - 10;
		view.setLayoutParams(new AbsListView.LayoutParams(size, size));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Requests the image at the cell's size, with defaultImage as the placeholder.
		activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity,
		        ((ImageEntry) getItem(position)).url, size, size), view, activity.defaultImage, size, size, null, 0);
		return view;
	}
}
