/*
 * Posted to the login view's handler after a successful phone login. It toasts the server's status
 * message, then finishes the hosting activity, which closes the login screen.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.view.WeShopLoginView;

final class LoginSuccessRunnable
  implements Runnable
{
  LoginSuccessRunnable(LoginByPhoneTask paramLoginByPhoneTask, LoginResponse2 paramLoginResponse2)
  {
    this.task = paramLoginByPhoneTask;
    this.result = paramLoginResponse2;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.task.owner.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(this.task.owner.loginView).finish();
  }

  private LoginResponse2 result;
  private LoginByPhoneTask task;
}
