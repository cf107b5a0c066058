package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

/**
 * Confirms the quantity dialog. It may start a fee query for the pending count.
 */
final class ConfirmClickListener
  implements View.OnClickListener
{
  final QuantityDialogClickListener owner;

  ConfirmClickListener(QuantityDialogClickListener paramQuantityDialogClickListener)
  {
    this.owner = paramQuantityDialogClickListener;
  }

  public final void onClick(View paramView)
  {
    // The dialog is dismissed on every confirm, even when no query follows.
    WeShopOrderSubmitView.getCountDialog(this.owner.view).dismiss();
    // Fees are only fetched again when the count changed and a receiver is chosen
    if ((WeShopOrderSubmitView.isCountChanged(this.owner.view)) && (WeShopOrderSubmitView.getReceiverId(this.owner.view) != 0L) && (WeShopOrderSubmitView.getReceiverId(this.owner.view) > 0L))
      new Thread(new FetchPriceTask(this)).start();
  }
}
