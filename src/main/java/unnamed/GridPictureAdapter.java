/*
 * Supplies square picture cells from the grid's picture list. Each cell requests its picture at
 * itemSize in both directions. A click on a cell goes to a PictureClickListener for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.component.MyGridImageView;
import cn.zhui.client2830256.view.CListGridView;

import java.util.ArrayList;

public final class GridPictureAdapter extends BaseAdapter
{
	private CListGridView view;
	
	/**
	 * The grid's own picture list; GridDataLoader repoints this field after appending a later
	 * page.
	 */
	ArrayList items;
    BaseActivity activity;
	
    GridPictureAdapter(CListGridView view0, BaseActivity activity0)
    {
        view = view0;
        items = CListGridView.getPictureItems(view);
        activity = activity0;
    }
    
    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        MyGridImageView imageView = null;
        
        // Read before creating or reusing a cell, so the null check below covers both new and
        // recycled cells.
        PictureItem picture = (PictureItem)items.get(position);
        
        if (convertView==null) 
        {
        	// No scale type is set here, unlike the image adapter, so the view's default applies.
        	imageView = new MyGridImageView(activity, true);
        	imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(view), CListGridView.getItemSize(view)));
        	imageView.setAdjustViewBounds(false);
        } 
        else 
        {
            imageView = (MyGridImageView)convertView;
        }

        // A null item gets an empty cell, a recycled one cleared of its picture and listener.
        if (picture==null)
        {
            imageView.setImageDrawable(null);
            imageView.setTag(null);
            imageView.setOnClickListener(null);
            return imageView;
        }

        PictureItem item = (PictureItem)items.get(position);
        
        // Width and height are both itemSize, so an itemSize of 150 requests a 150 by 150 image.
        String url = ApiClient.buildUrl(activity, item.imageUrl, CListGridView.getItemSize(view), CListGridView.getItemSize(view));        
        
        activity.imageLoader.loadImage(activity, url, imageView, activity.defaultImage, CListGridView.getItemSize(view), CListGridView.getItemSize(view), null, 0);
        
        imageView.setClickable(true);
        
        // A new listener on each bind replaces the one a recycled cell had for its previous
        // picture.
        imageView.setOnClickListener(new PictureClickListener(this, item));
        
        return imageView;        
    }
}
