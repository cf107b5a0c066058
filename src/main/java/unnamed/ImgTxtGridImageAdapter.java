/*
 * Supplies image cells for the image-and-text grid from its image list. Each cell loads its image
 * through the activity's image loader. A click on a cell reloads that grid with the item's
 * parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.component.MyGridImageView;
import cn.zhui.client2830256.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImgTxtGridImageAdapter extends BaseAdapter {
	final CListGridImgTxtView view;
	
	/**
	 * The view's own image list, read once in the constructor.
	 */
	ArrayList items;
    private BaseActivity activity;
	
    ImgTxtGridImageAdapter(CListGridImgTxtView view0, BaseActivity activity0) {
		view = view0;
    	items = CListGridImgTxtView.getImageItems(view);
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
        // Ids are simply positions, so they shift when items are inserted before them.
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
            	// Cells are 30 pixels taller than wide, so an itemSize of 100 gives a 100 by 130
            	// cell, with the image centred unscaled.
            	imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemSize(view), CListGridImgTxtView.getItemSize(view)+30));
            	imageView.setAdjustViewBounds(false);
            	imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
        } else {
            imageView = (MyGridImageView) convertView;
        }

        ImageItem item = (ImageItem)items.get(position);
        
        // Only the width is constrained; height 0 goes to both the URL and the loader.
        String url = ApiClient.buildUrl(activity, item.imageUrl, CListGridImgTxtView.getItemSize(view), 0);
        
        activity.imageLoader.loadImage(activity, url, imageView, activity.defaultImage, CListGridImgTxtView.getItemSize(view), 0, null, 0);
        imageView.setClickable(true);
        
        // A new listener on each bind replaces the one a recycled cell had for its previous item.
        imageView.setOnClickListener(new GridImageItemClickListener(this, item));
        
        return imageView;
    }
}
