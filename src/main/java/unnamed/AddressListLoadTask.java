/*
 * Loads the receiver address list for the management view on its own thread. On success with data
 * it stores the list in the view and shows it; on success without data it does nothing. A failed
 * status shows an alert with the server message. Any exception shows a long toast with the
 * network-error text plus the exception message, posted to the view's handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopReceiverAddressMgtView;

public final class AddressListLoadTask implements Runnable
{
	private WeShopReceiverAddressMgtView view;
	
	public AddressListLoadTask(WeShopReceiverAddressMgtView view)
	{
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		try
		{
			final DefaultAddress list = ApiClient.getReceiverList(WeShopReceiverAddressMgtView.getActivity(view));
			if (list.status.success)
			{
				if (list.hasData)
				{
					WeShopReceiverAddressMgtView.setAddressData(view, list);
					WeShopReceiverAddressMgtView.showAddresses(view);
				}
			}
			else
				// The alert is built on the UI thread: this task runs on its own.
				WeShopReceiverAddressMgtView.getHandler(view).post(new Runnable() { public void run() {
				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(list.status.message)
					.setNeutralButton(2131165225, new LoadErrorDismissListener(AddressListLoadTask.this)).show();
				} });
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			WeShopReceiverAddressMgtView.getHandler(view).post(new Runnable() { public void run() {
				Toast.makeText(WeShopReceiverAddressMgtView.getActivity(view), WeShopReceiverAddressMgtView.getActivity(view).getString(R.string.network_error) + e.getMessage(), Toast.LENGTH_LONG).show();
			} });
		}
	}
}
