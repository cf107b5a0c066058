package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeShopLogisticView;

/**
 * Button listener that only dismisses its dialog. The view argument is ignored.
 */
public final class DialogDismissClickListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissClickListener(WeShopLogisticView paramWeShopLogisticView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
