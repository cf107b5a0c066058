/*
 * Posted to the login view's handler to show a send-code message through showSendCodeResult;
 * SendPhoneCodeTask posts it only when the server reports failure.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable
  implements Runnable
{
  SendPhoneCodeResultRunnable(SendPhoneCodeTask paramSendPhoneCodeTask, ActionResult paramActionResult)
  {
    this.task = paramSendPhoneCodeTask;
    this.result = paramActionResult;
  }

  public final void run()
  {
    WeShopLoginView.showSendCodeResult(this.task.owner.loginView, WeShopLoginView.getActivity(this.task.owner.loginView), this.result.message);
  }

  private ActionResult result;
  private SendPhoneCodeTask task;
}
