/*
 * Worker-thread job that sends the follow request for the shown shop's user query and posts
 * CountUpdateTask only when the status is success.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

public final class LoadCountTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadCountTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      CountResult localCountResult = ApiClient.follow(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getShopInfo(this.view).user.query);
      if (localCountResult.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new CountUpdateTask(this, localCountResult));
      return;
    }
    catch (Exception localException)
    {
      // A failed status or an exception posts nothing, so the screen keeps its earlier follow
      // state.
      localException.printStackTrace();
    }
  }
}
