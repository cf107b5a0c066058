/*
 * Worker-thread job that loads page getListPage of the user's list, with kid=4 appended to the
 * query and 20 entries per page, and posts ListUpdateTask on success.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

public final class LoadListTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadListTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      String query = WeShopPersonalCenterView.getUserInfo(this.view).query + "&kid=4";
      HomePageResult localHomePageResult = ApiClient.getList(WeShopPersonalCenterView.getActivity(this.view), query, WeShopPersonalCenterView.getListPage(this.view), 20);
      // A failed status and an exception both post DismissProgressTask, so the progress dialog
      // closes on those paths too.
      if (localHomePageResult.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new ListUpdateTask(this, localHomePageResult));
      else
        WeShopPersonalCenterView.getHandler(this.view).post(new DismissProgressTask(this));
      return;
    }
    catch (Exception localException)
    {
      WeShopPersonalCenterView.getHandler(this.view).post(new DismissProgressTask(this));
      localException.printStackTrace();
    }
  }
}
