/*
 * Applies, on the main thread, the fee query that FetchFeeTask makes after a receiver change. On
 * success it stores the result, then swaps in new freight and coupon discount by adjusting the
 * running total instead of recomputing it from price and count. On failure it only shows the
 * server's message.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class FeeUpdateTask
  implements Runnable
{
  private FetchFeeTask parentTask;
  private OrderSubmitResult result;

  FeeUpdateTask(FetchFeeTask parentTask, OrderSubmitResult result)
  {
    this.parentTask = parentTask;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setFeeResult(this.parentTask.owner.view, this.result);
      // Freight changes only when the postage count is positive and a non-empty fee value is
      // present; otherwise the previous freight stays in the total.
      if ((this.result.postage.count > 0) && (this.result.postage.fee != null) && (this.result.postage.fee.value != null) && (!this.result.postage.fee.value.equals("")))
      {
        // The reverse of the discount steps below: the old freight goes through revertAmount
        // before being replaced and the new one through applyAmount afterwards, so the total moves
        // by the difference.
        WeShopOrderSubmitView.revertAmount(this.parentTask.owner.view, WeShopOrderSubmitView.getFreight(this.parentTask.owner.view));
        WeShopOrderSubmitView.setFreight(this.parentTask.owner.view, Double.parseDouble(this.result.postage.fee.value));
        WeShopOrderSubmitView.applyAmount(this.parentTask.owner.view, WeShopOrderSubmitView.getFreight(this.parentTask.owner.view));
        // The total text is refreshed here and again after a discount change, each time as the
        // prefix plus two decimals.
        WeShopOrderSubmitView.getTotalText(this.parentTask.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.parentTask.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.parentTask.owner.view)) }));
      }
      if ((this.result.discount != null) && (this.result.discount.coupon != null) && (!this.result.discount.coupon.value.equals("")))
      {
        // A discount is taken off the total: the old one is given back before being replaced.
        WeShopOrderSubmitView.applyAmount(this.parentTask.owner.view, WeShopOrderSubmitView.getDiscount(this.parentTask.owner.view));
        WeShopOrderSubmitView.setDiscount(this.parentTask.owner.view, Double.parseDouble(this.result.discount.coupon.value));
        WeShopOrderSubmitView.revertAmount(this.parentTask.owner.view, WeShopOrderSubmitView.getDiscount(this.parentTask.owner.view));
        WeShopOrderSubmitView.getTotalText(this.parentTask.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.parentTask.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.parentTask.owner.view)) }));
      }
    }
    else
    {
      // A failed status leaves the fee result, freight, discount and total unchanged.
      WeShopOrderSubmitView.showMessage(this.parentTask.owner.view, WeShopOrderSubmitView.getActivity(this.parentTask.owner.view), this.result.status.message);
    }
  }
}
