/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the constructor's view
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeShopLogisticView;

public final class DialogDismissClickListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissClickListener(WeShopLogisticView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
