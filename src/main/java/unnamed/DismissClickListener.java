/*
 * Cancel button of the quantity dialog: hides it without committing the pending count, which
 * QuantityDialogClickListener resets on the next open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class DismissClickListener
  implements View.OnClickListener
{
  private QuantityDialogClickListener owner;

  DismissClickListener(QuantityDialogClickListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    WeShopOrderSubmitView.getCountDialog(this.owner.view).dismiss();
  }
}
