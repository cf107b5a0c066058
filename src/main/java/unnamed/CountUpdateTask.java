/*
 * Runs on the main thread after LoadCountTask gets a successful follow reply, marking the shop as
 * followed and updating the fan count and follow button text.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

final class CountUpdateTask
  implements Runnable
{
  private LoadCountTask parentTask;
  private CountResult result;

  CountUpdateTask(LoadCountTask task, CountResult result)
  {
    this.parentTask = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getShopInfo(this.parentTask.view).followed = true;
    // The stored fan count is incremented before it is shown, so the label and the model agree: 41
    // becomes 42, shown after the resource label and a space.
    WeShopPersonalCenterView.getFansText(this.parentTask.view).setText(WeShopPersonalCenterView.getActivity(this.parentTask.view).getResources().getString(2131165585) + " " + ++WeShopPersonalCenterView.getShopInfo(this.parentTask.view).fansCount);
    WeShopPersonalCenterView.getFollowButton(this.parentTask.view).setText(WeShopPersonalCenterView.getActivity(this.parentTask.view).getResources().getString(2131165587));
    // Follow data is replaced only when the reply carries some.
    if (this.result.data != null)
      WeShopPersonalCenterView.getShopInfo(this.parentTask.view).followData = this.result.data;
  }
}
