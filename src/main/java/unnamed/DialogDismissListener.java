/*
 * Dialog button handler that closes the dialog it belongs to, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

public final class DialogDismissListener implements DialogInterface.OnClickListener
{
	
	public DialogDismissListener(WeShopMessageHistroyListView activity)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
