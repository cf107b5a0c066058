/*
 * Applies, on the main thread, a fee query made for a pending count. On success it stores the
 * result and sets freight and discount outright, using zero when either is absent. If the
 * count-changed flag is still set, it then recomputes the total and commits the count to the item.
 * On failure it shows the server's message.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class PriceUpdateTask
  implements Runnable
{
  private FetchPriceTask parentTask;
  private OrderSubmitResult result;

  PriceUpdateTask(FetchPriceTask parentTask, OrderSubmitResult result)
  {
    this.parentTask = parentTask;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setFeeResult(this.parentTask.owner.owner.view, this.result);
      // Unlike FeeUpdateTask, freight is set rather than adjusted, because the total is rebuilt
      // from scratch below.
      if ((this.result.postage.count > 0) && (this.result.postage.fee != null) && (this.result.postage.fee.value != null) && (!this.result.postage.fee.value.equals("")))
        WeShopOrderSubmitView.setFreight(this.parentTask.owner.owner.view, Double.parseDouble(this.result.postage.fee.value));
      else
        WeShopOrderSubmitView.setFreight(this.parentTask.owner.owner.view, 0.0D);
      if ((this.result.discount != null) && (this.result.discount.coupon != null) && (!this.result.discount.coupon.value.equals("")))
        WeShopOrderSubmitView.setDiscount(this.parentTask.owner.owner.view, Double.parseDouble(this.result.discount.coupon.value));
      else
        WeShopOrderSubmitView.setDiscount(this.parentTask.owner.owner.view, 0.0D);
      // Clearing the flag first means a later result with no new edit skips the recomputation.
      if (WeShopOrderSubmitView.isCountChanged(this.parentTask.owner.owner.view))
      {
        WeShopOrderSubmitView.setCountChanged(this.parentTask.owner.owner.view, false);
        // With price "10", count 4, no coupon (discount 0) and freight 6, the total is 40 - 0 + 6
        // = 46, shown as the prefix followed by "46.00".
        WeShopOrderSubmitView.setTotalPrice(this.parentTask.owner.owner.view, Double.parseDouble(WeShopOrderSubmitView.getItem(this.parentTask.owner.owner.view).price.value) * WeShopOrderSubmitView.getPendingCount(this.parentTask.owner.owner.view) - WeShopOrderSubmitView.getDiscount(this.parentTask.owner.owner.view) + WeShopOrderSubmitView.getFreight(this.parentTask.owner.owner.view));
        WeShopOrderSubmitView.getTotalText(this.parentTask.owner.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.parentTask.owner.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.parentTask.owner.owner.view)) }));
        // buyCount is committed only here, after a successful query, and it is the value
        // SubmitOrderTask sends.
        WeShopOrderSubmitView.getItem(this.parentTask.owner.owner.view).buyCount = WeShopOrderSubmitView.getPendingCount(this.parentTask.owner.owner.view);
        WeShopOrderSubmitView.getCountText(this.parentTask.owner.owner.view).setText("" + WeShopOrderSubmitView.getPendingCount(this.parentTask.owner.owner.view));
      }
      return;
    }
    // On failure the flag, freight, discount and count stay unchanged.
    WeShopOrderSubmitView.showMessage(this.parentTask.owner.owner.view, WeShopOrderSubmitView.getActivity(this.parentTask.owner.owner.view), this.result.status.message);
  }
}
