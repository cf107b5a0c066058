/*
 * Shows an alert on the detail view's activity with the server message when AddressReloadTask's
 * update fails. It runs on the UI handler because it builds a dialog, and its neutral button uses
 * ReloadErrorDismissListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2830256.view.WeShopReceiverAddressDetailView;

final class ShowReloadErrorRunnable implements Runnable
{
	private ActionResult result;
	private AddressReloadTask parent;
	
	ShowReloadErrorRunnable(AddressReloadTask parent, ActionResult result)
	{
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run()
    {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(parent.parent.view))
			.setIcon(2130837662)
			.setTitle(2131165224)
			.setMessage(result.message)
			.setNeutralButton(2131165225, new ReloadErrorDismissListener(this)).show();
    }
}
