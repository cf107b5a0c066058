/*
 * Submits the order from a worker thread. It reads the comment, count, item and sku ids, receiver
 * id, order identity and delivery choice from the view, builds a query on the server's
 * order-submit page, and parses the reply. On success it opens WeShopPayActivity when payment is
 * needed, or BaseActivity with action 200003 otherwise, both under request code 60234. A failed
 * status or an exception is reported through the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.WeShopPayActivity;
import cn.zhui.client2830256.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask
  implements Runnable
{
  final SubmitViewRef owner;

  SubmitOrderTask(SubmitViewRef owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      // An empty comment field keeps the previously stored buy comment instead of clearing it.
      if (WeShopOrderSubmitView.getCommentEdit(this.owner.view).getText().toString().length() > 0)
        WeShopOrderSubmitView.setBuyComment(this.owner.view, WeShopOrderSubmitView.getCommentEdit(this.owner.view).getText().toString());
      BaseActivity localBaseActivity = WeShopOrderSubmitView.getActivity(this.owner.view);
      int buyCount = WeShopOrderSubmitView.getItem(this.owner.view).buyCount;
      long itemId = WeShopOrderSubmitView.getItem(this.owner.view).itemId;
      long skuId = WeShopOrderSubmitView.getItem(this.owner.view).skuId;
      String buyComment = WeShopOrderSubmitView.getBuyComment(this.owner.view);
      long receiverId = WeShopOrderSubmitView.getReceiverId(this.owner.view);
      String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.owner.view).orderIdentity;
      String deliver = WeShopOrderSubmitView.getDeliver(this.owner.view);
      // Only the comment is URL-encoded; the other values go in as they are. With count 2, item
      // 15, sku 0 and receiver 7, the query begins
      // ?BuyCount=2&ItemId=15&SkuId=0&BuyComment=...&ReceiverId=7, followed by order identity,
      // deliver and the common parameters.
      String url = ApiConstants.getServerUrl(localBaseActivity, "") + "/weshop/order/WsOrderSubmit." + ApiConstants.pageExtension + "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(buyComment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + ApiConstants.getCommonParams(localBaseActivity);
      OrderSubmitResponse localOrderSubmitResponse = new OrderSubmitResponse(HttpClient.request(localBaseActivity, url, 0, true, false));
      // The progress dialog closes as soon as a reply arrives, before any branch.
      WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
      if (localOrderSubmitResponse.status.success)
      {
        if (localOrderSubmitResponse.needPay)
        {
          Intent localIntent2 = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopPayActivity.class);
          // Needs at least one order item. An empty list throws here, and the catch block
          // dismisses the dialog and shows the error.
          localIntent2.putExtra("toUID", ((OrderItem)WeShopOrderSubmitView.getOrderInfo(this.owner.view).items.get(0)).payeeId);
          localIntent2.putExtra("TID", localOrderSubmitResponse.tid);
          // The pay screen gets the transaction id and the available pay types from the reply.
          localIntent2.putExtra("PayTypeList", localOrderSubmitResponse.payTypes);
          WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(localIntent2, 60234);
          return;
        }
        Intent localIntent1 = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), BaseActivity.class);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200003;
        localIntent1.putExtra("buyok", true);
        // Here toUID is the first item's userId, while the pay path above passes payeeId.
        localIntent1.putExtra("toUID", ((OrderItem)WeShopOrderSubmitView.getOrderInfo(this.owner.view).items.get(0)).userId);
        localIntent1.putExtra("ActionItem", localActionItem);
        WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(localIntent1, 60234);
        return;
      }
      // A failed status reaches the user through SubmitResultUpdater on the main thread.
      WeShopOrderSubmitView.getHandler(this.owner.view).post(new SubmitResultUpdater(this, localOrderSubmitResponse));
      return;
    }
    catch (final Exception localException)
    {
      WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
      localException.printStackTrace();
      // The shown error joins the network-error string with the exception's message, on the main
      // thread.
      WeShopOrderSubmitView.getHandler(this.owner.view).post(new Runnable() { public void run() {
        WeShopOrderSubmitView.showMessage(owner.view, WeShopOrderSubmitView.getActivity(owner.view), WeShopOrderSubmitView.getActivity(owner.view).getString(R.string.network_error) + localException.getMessage());
      } });
    }
  }
}
