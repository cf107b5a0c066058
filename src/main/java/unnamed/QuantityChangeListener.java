/*
 * Range callback of the quantity dialog. It stores each quantity as the pending count, flags a
 * change, and warns when stock is exceeded.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

final class QuantityChangeListener
  implements PriceListener
{
  private QuantityDialogClickListener owner;

  QuantityChangeListener(QuantityDialogClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onQuantityChange(int quantity)
  {
    // The comparison runs before the store, so going from 2 to 3 and back to 2 still leaves the
    // flag set.
    if (quantity != WeShopOrderSubmitView.getPendingCount(this.owner.view))
      WeShopOrderSubmitView.setCountChanged(this.owner.view, true);
    WeShopOrderSubmitView.setPendingCount(this.owner.view, quantity);
    // The toast only warns; the quantity is still kept as the pending count.
    if (quantity > WeShopOrderSubmitView.getItem(this.owner.view).stock)
      Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getActivity(this.owner.view).getString(2131165654), Toast.LENGTH_SHORT).show();
  }
}
