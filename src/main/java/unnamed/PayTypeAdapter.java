/*
 * List adapter over the activity's payTypes list. Each row shows a logo and a title and gets a
 * PayTypeClickListener for its position, so a click starts payment for that type.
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
import cn.zhui.client2830256.WeShopPayActivity;

import java.util.ArrayList;

public final class PayTypeAdapter extends BaseAdapter{
	/**
	 * Refers to the activity's own list, so getCount reads its current size each time it is
	 * called.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	final WeShopPayActivity activity;
	
	public PayTypeAdapter(WeShopPayActivity activity, Context context){
		this.activity = activity;
		items = activity.payTypes;
		this.context = context;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View view = this.inflater.inflate(R.layout.weshoppay_item, null);
		ImageView iv = (ImageView)view.findViewById(R.id.weshop_pay_item_image);
		TextView tv = (TextView)view.findViewById(R.id.weshop_pay_item_name);
		
		// Logo resources are found by name: types 3, 4 and 5 map to paylogo_1, paylogo_2 and
		// paylogo_5, and other types map to paylogo_ plus the id. For example, type 2 uses
		// paylogo_2, the same logo as type 4.
		if(((PayTypeItem)items.get(position)).typeId == 3){
			iv.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
		}else if(((PayTypeItem)items.get(position)).typeId == 4){
			iv.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
		}else if(((PayTypeItem)items.get(position)).typeId == 5){
			iv.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
		}else{
			iv.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayTypeItem)items.get(position)).typeId, "drawable", activity.getPackageName()));
		}
		tv.setText(((PayTypeItem)items.get(position)).title);
		view.setOnClickListener(new PayTypeClickListener(this, position));
		return view;
	}
}
