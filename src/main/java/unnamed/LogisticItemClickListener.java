/*
 * Click handler for one entry in the logistics view's list. It marks only the clicked item
 * selected, refreshes the view with its selected index, then loads that item's logistics on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener
  implements View.OnClickListener
{
  
  public LogisticItemClickListener(WeShopLogisticView logisticView, List<ActionItem> items, ActionItem item)
  {
	  this.logisticView = logisticView;
    this.items = items;
    this.item = item;
  }

  public final void onClick(View v)
  {
    // Every flag is cleared first, so the clicked item is the only selected one afterwards.
    for (int i = 0; i < this.items.size(); i++)
      this.items.get(i).selected = false;
    this.item.selected = true;
    this.logisticView.refresh(this.items, WeShopLogisticView.getSelectedIndex(this.logisticView));
    new Thread(new LogisticLoadTask(this)).start();
  }

  private List<ActionItem> items;
  final WeShopLogisticView logisticView;
  final ActionItem item;
}
