/*
 * Runnable that calls the personal center view's reload, for posting to a handler or running
 * directly.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

public final class ViewRefreshTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public ViewRefreshTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopPersonalCenterView.reload(this.view);
  }
}
