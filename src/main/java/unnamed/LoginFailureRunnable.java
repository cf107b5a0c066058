/*
 * Posted to the login view's handler after a failed phone login. It shows the server's status
 * message in a short toast and leaves the screen open for another try.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.view.WeShopLoginView;

final class LoginFailureRunnable
  implements Runnable
{
  LoginFailureRunnable(LoginByPhoneTask paramLoginByPhoneTask, LoginResponse2 paramLoginResponse2)
  {
    this.task = paramLoginByPhoneTask;
    this.result = paramLoginResponse2;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.task.owner.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
  }

  private LoginResponse2 result;
  private LoginByPhoneTask task;
}
