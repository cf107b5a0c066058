/*
 * Background job that asks the server to send a login code to the phone number in the login view.
 * It builds the request URL from the phone and the common parameters, sends it through HttpClient,
 * and reads the reply's StatusInfo field into an ActionResult. On an exception it posts the
 * network error text plus the exception message to showSendCodeResult on the view's handler.
 */
package unnamed;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopLoginView;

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
      BaseActivity activity = WeShopLoginView.getActivity(this.owner.loginView);
      String phone = WeShopLoginView.getPhoneField(this.owner.loginView).getText().toString();
      String url = ApiConstants.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiConstants.pageExtension + "?phone=" + phone + ApiConstants.getCommonParams(activity);
      // A reply without a StatusInfo string makes getString throw, which sends it to the network
      // error path below.
      ActionResult localActionResult = new ActionResult(new org.json.JSONObject(HttpClient.request(activity, url, 0, true, false)).getString("StatusInfo"));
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
