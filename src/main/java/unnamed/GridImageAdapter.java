/*
 * Supplies square image cells for the grid from its image list. Each cell loads its image through
 * the activity's image loader. A click on a cell reloads the grid with that item's parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.component.MyGridImageView;
import cn.zhui.client2830256.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	final CListGridView view;
	
	/**
	 * The grid's own image list; GridDataLoader repoints this field after appending a later page.
	 */
	ArrayList items;
    private BaseActivity activity;
	
    GridImageAdapter(CListGridView view0, BaseActivity activity0) {
		view = view0;
    	items = CListGridView.getImageItems(view);
    	activity = activity0;
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are simply positions, so they change whenever items are inserted before them.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView imageView;
        // A cell is created only when there is none to recycle, and a null item at that point
        // returns null instead of a cell.
        if (convertView == null) {
        	ImageItem item = (ImageItem) items.get(position);
            if (item == null){
            	return null;
            }else{
            	imageView = new MyGridImageView(activity, true);
            	// Each cell is itemSize by itemSize, and CENTER shows the image unscaled in the
            	// middle of it.
            	imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(view), CListGridView.getItemSize(view)));
            	imageView.setAdjustViewBounds(false);
            	imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
        } else {
            imageView = (MyGridImageView) convertView;
        }

        ImageItem item = (ImageItem)items.get(position);
        
        // Width is itemSize and height is 0 in both the URL and the loader call, so only the width
        // is constrained.
        String url = ApiClient.buildUrl(activity, item.imageUrl, CListGridView.getItemSize(view), 0);
        
        activity.imageLoader.loadImage(activity, url, imageView, activity.defaultImage, CListGridView.getItemSize(view), 0, null, 0);
        imageView.setClickable(true);
        
        // A new listener is attached on each bind, replacing the one a recycled cell had for its
        // previous item.
        imageView.setOnClickListener(new GridImageClickListener(this, item));
        
        return imageView;
    }
}
