package unnamed;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopLoginView;

/**
 * Requests a login code off the UI thread. Results reach the view only through its handler.
 */
final class SendPhoneCodeTask
  implements Runnable
{
  SendPhoneCodeTask(LoginSendCodeClickListener paramLoginSendCodeClickListener)
  {
    this.owner = paramLoginSendCodeClickListener;
  }

  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.owner.loginView);
      String str1 = WeShopLoginView.getPhoneField(this.owner.loginView).getText().toString();
      String str2 = ApiConstants.getServerUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiConstants.pageExtension + "?phone=" + str1 + ApiConstants.getCommonParams(localBaseActivity);
      ActionResult localActionResult = new ActionResult(new org.json.JSONObject(HttpClient.request(localBaseActivity, str2, 0, true, false)).getString("StatusInfo"));
      // Only a failure is reported, so on success the countdown is the only feedback.
      if (!localActionResult.success)
        WeShopLoginView.getHandler(this.owner.loginView).post(new SendPhoneCodeResultRunnable(this, localActionResult));
      return;
    }
    catch (final Exception localException)
    {
      localException.printStackTrace();
      WeShopLoginView.getHandler(this.owner.loginView).post(new Runnable() {
        public void run() {
          WeShopLoginView.showSendCodeResult(owner.loginView, WeShopLoginView.getActivity(owner.loginView),
            WeShopLoginView.getActivity(owner.loginView).getString(R.string.network_error) + localException.getMessage());
        }
      });
    }
  }

  final LoginSendCodeClickListener owner;
}
