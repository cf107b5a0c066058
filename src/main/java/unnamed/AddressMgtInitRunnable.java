/*
 * Sets up the management view. It wires the add button to AddAddressClickListener, which reaches
 * the view through this object's view field. It then attaches a new AddressListAdapter over the
 * view's address data to the view's list.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopReceiverAddressMgtView;

public final class AddressMgtInitRunnable implements Runnable
{
	final WeShopReceiverAddressMgtView view;
	
	public AddressMgtInitRunnable(WeShopReceiverAddressMgtView view)
	{
		this.view = view;
	}
	
	@Override
	public final void run()
    {
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddAddressClickListener(this));
	    AddressListAdapter adapter = new AddressListAdapter(view, WeShopReceiverAddressMgtView.getActivity(view));
	    WeShopReceiverAddressMgtView.getListView(view).setAdapter(adapter);
    }
}
