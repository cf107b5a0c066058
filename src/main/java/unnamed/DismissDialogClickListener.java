/*
 * A dialog button handler whose click does nothing itself; an AlertDialog button closes its dialog
 * after the handler returns.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

public final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener
{
	public DismissDialogClickListener(WeShopReceiverAddressAddView view)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
