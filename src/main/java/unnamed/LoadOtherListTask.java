/*
 * Worker-thread job for the second list. It loads page getOtherListPage with kid=3 appended to the
 * query, 20 entries per page, and passes a successful result to OtherListUpdateTask.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

public final class LoadOtherListTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadOtherListTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      String query = WeShopPersonalCenterView.getUserInfo(this.view).query + "&kid=3";
      HomePageResult localHomePageResult = ApiClient.getList(WeShopPersonalCenterView.getActivity(this.view), query, WeShopPersonalCenterView.getOtherListPage(this.view), 20);
      // A failed status posts nothing; only an exception posts OtherErrorTask.
      if (localHomePageResult.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new OtherListUpdateTask(this, localHomePageResult));
      return;
    }
    catch (Exception localException)
    {
      WeShopPersonalCenterView.getHandler(this.view).post(new OtherErrorTask(this));
      localException.printStackTrace();
    }
  }
}
