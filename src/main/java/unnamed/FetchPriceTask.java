/*
 * Worker-thread job that ConfirmClickListener starts when a confirmed count change needs new fees.
 * It queries them for the pending count, not yet the buy count, and hands the result to
 * PriceUpdateTask on the view's handler.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class FetchPriceTask
  implements Runnable
{
  final ConfirmClickListener owner;

  FetchPriceTask(ConfirmClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      OrderSubmitResult localOrderSubmitResult = ApiClient.queryOrderFee(WeShopOrderSubmitView.getActivity(this.owner.owner.view), WeShopOrderSubmitView.getItem(this.owner.owner.view).shopId, WeShopOrderSubmitView.getPendingCount(this.owner.owner.view), WeShopOrderSubmitView.getReceiverId(this.owner.owner.view), WeShopOrderSubmitView.getItem(this.owner.owner.view).skuId);
      WeShopOrderSubmitView.getHandler(this.owner.owner.view).post(new PriceUpdateTask(this, localOrderSubmitResult));
      return;
    }
    catch (Exception localException)
    {
      // On an exception nothing is posted, so the count-changed flag stays set and the new count
      // is not applied.
      localException.printStackTrace();
    }
  }
}
