/*
 * Dialog button listener that closes the dialog it belongs to; the order view argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

public final class DialogDismissListener2
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener2(WeShopOrderSubmitView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
