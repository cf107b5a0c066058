/*
 * Runnable that hides the personal center's tip view with GONE, so it also gives up its layout
 * space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

public final class HideViewTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public HideViewTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getTipView(this.view).setVisibility(View.GONE);
  }
}
