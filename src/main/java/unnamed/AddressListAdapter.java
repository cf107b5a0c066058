/*
 * Feeds the receiver list held by the address management view to a list widget. Count and items
 * are read from the view's address data on every call, so replacing that data is seen on the next
 * refresh. Each row is inflated once, with its text views cached in a ReceiverViewHolder stored as
 * the row's tag, and later rows reuse it. Every bind attaches new listeners carrying the row
 * position: AddressSelectClickListener on the name text and AddressPickClickListener on the phone
 * text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter
{
	/**
	 * The row click listeners read this to set the result and finish the screen.
	 */
	BaseActivity activity;
	final WeShopReceiverAddressMgtView view;
	private LayoutInflater inflater;
	
	public AddressListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity)
	{
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}
	
	@Override
	public final int getCount()
	{
		return WeShopReceiverAddressMgtView.getAddressData(view).receivers.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return WeShopReceiverAddressMgtView.getAddressData(view).receivers.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		ReceiverViewHolder holder;
		// A null convertView means there is no row to recycle. In that case the layout is inflated
		// and its children looked up once. Otherwise the holder kept in the tag is reused, which
		// skips the findViewById calls.
		if (convertView == null)
		{
			convertView = this.inflater.inflate(2130903155, null);
			holder = new ReceiverViewHolder(view);
			holder.nameText = (TextView) convertView.findViewById(R.id.address_name);
			holder.phoneText = (TextView) convertView.findViewById(R.id.address_phone);
			holder.zipText = (TextView) convertView.findViewById(R.id.address_zip);
			holder.addressText = (TextView) convertView.findViewById(R.id.address_body);
			holder.defaultText = (TextView) convertView.findViewById(R.id.address_default_banner);
			convertView.setTag(holder);
		}
		else
			holder = (ReceiverViewHolder) convertView.getTag();
		
		ReceiverInfo info = (ReceiverInfo) WeShopReceiverAddressMgtView.getAddressData(view).receivers.get(position);

		if (info.isDefault)
			holder.defaultText.setVisibility(View.VISIBLE);
		else
			holder.defaultText.setVisibility(View.GONE);
		holder.zipText.setText(info.fullAddress);
		holder.addressText.setText(info.receiverName);
		holder.nameText.setOnClickListener(new AddressSelectClickListener(this, position));
		holder.phoneText.setOnClickListener(new AddressPickClickListener(this, position));
		
		return convertView;
	}
}
