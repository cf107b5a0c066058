/*
 * List adapter for the option screen. Each OptionItem row gets its title, an icon looked up by
 * name through DensityUtil from the row position, a click handler chosen by the item type, and an
 * OptionTouchListener for its position. Rows are inflated from option_list_row and reused through
 * an ItemViewHolder tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.OptionListActivity;
import cn.zhui.client2830256.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	private LayoutInflater inflater;

	ArrayList items = new ArrayList();

	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
		this.activity=activity;
		this.items=items;
		this.inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The item's type serves as the row id, not its position.
	 */
	public final long getItemId(int position) {
		return ((OptionItem) this.items.get(position)).type;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionItem item = (OptionItem) this.items.get(position);
		if (item != null) {
			ItemViewHolder holder;
			// Only a missing tag forces a new row; any tagged view is taken to hold an
			// ItemViewHolder.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder=new ItemViewHolder(this);
				convertView=this.inflater.inflate(R.layout.option_list_row, null);
				holder.label=((TextView) convertView.findViewById(R.id.OptionRowLabel));
				holder.icon=((ImageView) convertView.findViewById(R.id.OptionRowIcon));
				convertView.setTag(holder);
			} else {
				 holder=(ItemViewHolder) convertView.getTag();
			}

			 holder.label.setText(item.title);
			 if(activity.useAltIcons) {
				 // alternative icon set: rows after the first skip "icon_menu1"
				 switch(position) {
				 case 0:
					 holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+position));
					 break;
				 case 1:
				 case 2:
				 case 3:
				 case 4:
				 case 5:
					 holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));
					 break;
				 default:
					 break;
				 }
			 }
			 else {
				 // In the default set, position n uses icon_menun, so position 3 uses icon_menu3.
				 holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+position));
			 }

			 // Types 1 to 7 each get their own handler; other types get no click listener set
			 // here.
			 switch(item.type) {
			 case 1:
				 convertView.setOnClickListener(new ManageAccountOwner(this));
				 break;
			 case 2:
				 convertView.setOnClickListener(new OpenSettingsClickListener(this));
				 break;
			 case 3:
				 convertView.setOnClickListener(new CheckUpdateClickListener(this));
				 break;
			 case 4:
				 convertView.setOnClickListener(new OpenPageClickListener(this));
				 break;
			 case 5:
				 convertView.setOnClickListener(new OpenFeedbackClickListener(this));
				 break;
			 case 6:
				 convertView.setOnClickListener(new OptionListOwner(this));
				 break;
			 case 7:
				 convertView.setOnClickListener(new OptionLinkClickListener(this));
				 break;
			 }

			 convertView.setOnTouchListener(new OptionTouchListener(this, position));
			 activity.listView.setBackgroundResource(R.drawable.item_select_list_bkgd);

		}
		return convertView;
	}
}
