/*
 * Confirm button of the quantity dialog. It closes the dialog and, if the count was edited, either
 * fetches fees for the pending count through FetchPriceTask on a worker thread or, with no
 * receiver yet, commits the count and total locally; an unchanged count leaves everything as it
 * is.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class ConfirmClickListener
  implements View.OnClickListener
{
  final QuantityDialogClickListener owner;

  ConfirmClickListener(QuantityDialogClickListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    // Dismissed first, so the dialog closes even while the fee query is still running.
    WeShopOrderSubmitView.getCountDialog(this.owner.view).dismiss();
    // Fees are only fetched again when the count changed and a receiver is chosen
    if ((WeShopOrderSubmitView.isCountChanged(this.owner.view)) && (WeShopOrderSubmitView.getReceiverId(this.owner.view) != 0L) && (WeShopOrderSubmitView.getReceiverId(this.owner.view) > 0L))
      new Thread(new FetchPriceTask(this)).start();
    else if (WeShopOrderSubmitView.isCountChanged(this.owner.view))
    {
      // No receiver to price for yet: the count is taken at the item price, fees follow the receiver.
      WeShopOrderSubmitView.setCountChanged(this.owner.view, false);
      // Clearing the flag first means a later confirm with no new edit does nothing.
      WeShopOrderSubmitView.getItem(this.owner.view).buyCount = WeShopOrderSubmitView.getPendingCount(this.owner.view);
      WeShopOrderSubmitView.getCountText(this.owner.view).setText("" + WeShopOrderSubmitView.getPendingCount(this.owner.view));
      // Total is price times pending count, minus discount, plus freight: price "12.50", count 3,
      // discount 2 and freight 5 give 37.5 - 2 + 5 = 40.5, shown as the prefix followed by
      // "40.50".
      WeShopOrderSubmitView.setTotalPrice(this.owner.view, Double.parseDouble(WeShopOrderSubmitView.getItem(this.owner.view).price.value) * WeShopOrderSubmitView.getPendingCount(this.owner.view) - WeShopOrderSubmitView.getDiscount(this.owner.view) + WeShopOrderSubmitView.getFreight(this.owner.view));
      WeShopOrderSubmitView.getTotalText(this.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.owner.view)) }));
    }
  }
}
