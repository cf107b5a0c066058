/*
 * Worker-thread job that ReceiverResultListener starts when the receiver's province changes. It
 * queries fees for the current buy count, receiver and item sku, then posts FeeUpdateTask to the
 * view's handler.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class FetchFeeTask
  implements Runnable
{
  final ReceiverResultListener owner;

  FetchFeeTask(ReceiverResultListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      OrderSubmitResult localOrderSubmitResult = ApiClient.queryOrderFee(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getItem(this.owner.view).shopId, WeShopOrderSubmitView.getBuyCount(this.owner.view), WeShopOrderSubmitView.getReceiverId(this.owner.view), WeShopOrderSubmitView.getItem(this.owner.view).skuId);
      WeShopOrderSubmitView.getHandler(this.owner.view).post(new FeeUpdateTask(this, localOrderSubmitResult));
      return;
    }
    catch (Exception localException)
    {
      // On an exception nothing is posted, so the displayed freight, discount and total stay as
      // they were.
      localException.printStackTrace();
    }
  }
}
