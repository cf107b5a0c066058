/*
 * Opens the quantity dialog for the order. The first click builds the dialog, shows the stock,
 * configures the range control and wires QuantityChangeListener, ConfirmClickListener and
 * DismissClickListener. Later clicks reuse the stored dialog and only reset the range to the buy
 * count. Edits stay in the pending count until a confirm commits them.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2830256.component.MyRange;
import cn.zhui.client2830256.view.WeShopOrderSubmitView;

public final class QuantityDialogClickListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView view;

  public QuantityDialogClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    // Resets the pending count to the current buy count on every open, and the reused dialog's range
    // shows it again, so a value from a cancelled edit does not carry over.
    WeShopOrderSubmitView.setPendingCount(this.view, WeShopOrderSubmitView.getItem(this.view).buyCount);
    // The dialog is stored in the view, so the listeners attached here stay in place for every
    // later open.
    if (WeShopOrderSubmitView.getCountDialog(this.view) == null)
    {
      WeShopOrderSubmitView.setCountDialog(this.view, new Dialog(WeShopOrderSubmitView.getActivity(this.view)));
      // The no-title feature must be requested before setContentView.
      WeShopOrderSubmitView.getCountDialog(this.view).requestWindowFeature(Window.FEATURE_NO_TITLE);
      WeShopOrderSubmitView.getCountDialog(this.view).setCanceledOnTouchOutside(true);
      WeShopOrderSubmitView.getCountDialog(this.view).setContentView(2130903224);
      WeShopOrderSubmitView.getCountDialog(this.view).show();
      ((TextView)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362658)).setText("" + WeShopOrderSubmitView.getItem(this.view).stock);
      new MyRange(WeShopOrderSubmitView.getActivity(this.view));
      MyRange localMyRange = (MyRange)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362295);
      localMyRange.setCount(WeShopOrderSubmitView.getItem(this.view).buyCount);
      // The range starts at the committed buy count and is capped at the item's stock.
      localMyRange.setMax(WeShopOrderSubmitView.getItem(this.view).stock);
      localMyRange.setOnChange(new QuantityChangeListener(this));
      // Both buttons take this listener as owner and reach the order view through it.
      WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362660).setOnClickListener(new ConfirmClickListener(this));
      WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362659).setOnClickListener(new DismissClickListener(this));
      return;
    }
    ((MyRange)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362295)).setCount(WeShopOrderSubmitView.getItem(this.view).buyCount);
    WeShopOrderSubmitView.getCountDialog(this.view).show();
  }
}
