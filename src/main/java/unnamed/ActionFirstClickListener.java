/*
 * Click handler that opens the item whose source id is in MyApplication.firstSourceId, launching
 * it through ItemLauncher with the login view's activity. When that id is null or empty, it shows
 * a short toast from a string resource instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.view.WeShopLoginView;

public final class ActionFirstClickListener
  implements View.OnClickListener
{
  public ActionFirstClickListener(WeShopLoginView view)
  {
    this.view = view;
  }

  public final void onClick(View paramView)
  {
    if ((MyApplication.firstSourceId != null) && (!MyApplication.firstSourceId.equals("")))
    {
      ActionItem localActionItem = new ActionItem();
      // Action id 20 and type 10 are fixed, so only the source id differs from the second-item
      // listener.
      localActionItem.actionId = 20;
      localActionItem.actionType = 10;
      localActionItem.sourceId = MyApplication.firstSourceId;
      ItemLauncher.launch(WeShopLoginView.getActivity(this.view), localActionItem, null);
      return;
    }
    Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(2131165387), Toast.LENGTH_SHORT).show();
  }

  private WeShopLoginView view;
}
