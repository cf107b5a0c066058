/*
 * On a worker thread, marks the detail view's address as default and sends it to the server with
 * ApiClient.updateReceiver. On success the activity finishes with result code 10003 and an empty
 * intent. On a failed result ShowReloadErrorRunnable shows the server message through the UI
 * handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.view.WeShopReceiverAddressDetailView;

final class AddressReloadTask implements Runnable
{
	final AddressReloadClickListener parent;
	
	AddressReloadTask(AddressReloadClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void run()
    {
		// Set before the call; a failed update puts the old flag back.
		boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault;
		WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault = true;
		try
		{
			ActionResult result = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getActivity(parent.view), WeShopReceiverAddressDetailView.getReceiverInfo(parent.view));
			if (!result.success)
			{
				WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault = wasDefault;
				WeShopReceiverAddressDetailView.getUiHandler(parent.view).post(new ShowReloadErrorRunnable(this, result));
			}
			else
			{
				Intent data = new Intent();
				WeShopReceiverAddressDetailView.getActivity(parent.view).setResult(10003, data);
				WeShopReceiverAddressDetailView.getActivity(parent.view).finish();
			}
			// Reached on both the success and failed-result paths; when the call throws, the catch
			// below dismisses the dialog instead.
			WeShopReceiverAddressDetailView.getProgressDialog(parent.view).dismiss();
		}
		catch (Exception e)
		{
			WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault = wasDefault;
			WeShopReceiverAddressDetailView.getProgressDialog(parent.view).dismiss();
			e.printStackTrace();
		}
    }
}
