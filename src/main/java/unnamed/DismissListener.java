/*
 * Dialog button listener that only dismisses the dialog it belongs to; the activity passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.WeShopPayActivity;

public final class DismissListener implements DialogInterface.OnClickListener{
	public DismissListener(WeShopPayActivity activity){
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
