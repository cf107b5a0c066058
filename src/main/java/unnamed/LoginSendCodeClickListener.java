/*
 * Click handler for the send-code button. It checks the phone field, then starts SendPhoneCodeTask
 * on a new thread and a 60-second PhoneCodeCountdownTask that disables the button while it counts.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2830256.view.WeShopLoginView;

public final class LoginSendCodeClickListener
  implements View.OnClickListener
{
  public LoginSendCodeClickListener(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  public final void onClick(View paramView)
  {
    // An empty field and a length other than 11 each show their own long toast and send nothing;
    // for example, 10 digits fails the second check.
    if (WeShopLoginView.getPhoneField(this.loginView).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), 2131165559, Toast.LENGTH_LONG).show();
      return;
    }
    if (WeShopLoginView.getPhoneField(this.loginView).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), 2131165560, Toast.LENGTH_LONG).show();
      return;
    }
    new Thread(new SendPhoneCodeTask(this)).start();
    // THREAD_POOL_EXECUTOR lets the sleeping countdown run in parallel instead of queuing behind
    // other AsyncTasks on the serial default executor.
    new PhoneCodeCountdownTask(loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
  }

  final WeShopLoginView loginView;
}
