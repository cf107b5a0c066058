/*
 * Renders ActionItem rows for the grid's text list from the alistitem layout, caching a holder in
 * each row's tag. The row at the selected index gets the highlight colour and the others get
 * darker. readState 10 and 11 pick the unread and read icons. Clicking the text attaches a
 * GridTextClickListener for that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.CListGridView;

import java.util.ArrayList;

public final class GridTextAdapter extends BaseAdapter
{
	final CListGridView view;
	
	/**
	 * The array is stored as given, so changes to it show after the next notifyDataSetChanged.
	 */
	public GridTextAdapter(CListGridView view0, ArrayList array)
	{
		view = view0;
		
		items = array;

		inflater = (LayoutInflater) CListGridView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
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
		// A null item gets an empty row.
		ActionItem actionItem = (ActionItem)items.get(position);
		
		if (actionItem != null)
		{
			GridTextItemHolder holder;
			
			// Any row without a holder tag, including the blank rows made for null items, is
			// inflated anew.
			if (convertView != null && convertView.getTag() != null)
			{
				holder = (GridTextItemHolder)convertView.getTag();
			}
			else
			{
				holder = new GridTextItemHolder(this);

				convertView = inflater.inflate(R.layout.alistitem, null);
				holder.textView = (TextView)convertView.findViewById(R.id.listname2);
				holder.imageView = (ImageView)convertView.findViewById(R.id.listimage);
				
				convertView.setTag(holder);
			}
			
			if (CListGridView.getSelectedIndex(view) == position) 
			{
				holder.textView.setTextColor(view.getResources().getColor(R.color.highlight));
			}
			else
			{
				holder.textView.setTextColor(view.getResources().getColor(R.color.darker));
			}
			
			// Other readState values leave the icon view as it is.
			if (actionItem.readState == 10)
			{
				holder.imageView.setImageResource(R.drawable.pic_unread);
			}
			else if (actionItem.readState == 11)
			{
				holder.imageView.setImageResource(R.drawable.pic_read);
			}
			
			holder.textView.setText(actionItem.title);
            
            // A new listener on each bind replaces the one a recycled row had for its previous
            // item.
            holder.textView.setOnClickListener(new GridTextClickListener(this, actionItem));
		}
		else
		{
			// Without a holder, so no item's row takes it for its own.
			convertView = inflater.inflate(R.layout.alistitem, null);
		}
		
		return convertView;
	}
	
	private ArrayList items;
	
	private LayoutInflater inflater;
}
