/*
 * Runs on a plain thread to log in with the phone number and code typed into the login view. It
 * builds a URL with phone and code as query parameters plus the common parameters, sends it
 * through HttpClient, and parses the reply into a LoginResponse2. On success it stores the user
 * info and login string globally and in the "login" shared preferences, then posts
 * LoginSuccessRunnable; otherwise it posts LoginFailureRunnable. Any exception posts a long toast
 * with the network error text and the exception message.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopLoginView;

final class LoginByPhoneTask
  implements Runnable
{
  LoginByPhoneTask(LoginClickListener2 paramLoginClickListener2)
  {
    this.owner = paramLoginClickListener2;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.owner.loginView);
      String phone = WeShopLoginView.getPhoneField(this.owner.loginView).getText().toString();
      String code = WeShopLoginView.getCodeField(this.owner.loginView).getText().toString();
      String url = ApiConstants.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ApiConstants.pageExtension + "?phone=" + phone + "&code=" + code + ApiConstants.getCommonParams(activity);
      LoginResponse2 localLoginResponse2 = new LoginResponse2(HttpClient.request(activity, url, 0, true, false));
      if (localLoginResponse2.status.success)
      {
        MyApplication.userInfo = localLoginResponse2.userInfo;
        // logged in as that user from now on, as after the name-and-password login
        ApiConstants.loginStr = localLoginResponse2.userInfo.optString("loginStr");
        // The saved password is set to an empty string because this login takes none; commit
        // writes the preferences synchronously on this thread.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", ApiConstants.loginStr)
          .putString("username", localLoginResponse2.userInfo.optString("userName")).putString("password", "").commit();
        // UI work goes through the view's handler because this code runs off the UI thread.
        WeShopLoginView.getHandler(this.owner.loginView).post(new LoginSuccessRunnable(this, localLoginResponse2));
        return;
      }
      WeShopLoginView.getHandler(this.owner.loginView).post(new LoginFailureRunnable(this, localLoginResponse2));
      return;
    }
    catch (final Exception localException)
    {
      localException.printStackTrace();
      WeShopLoginView.getHandler(this.owner.loginView).post(new Runnable() {
        public void run() {
          Toast.makeText(WeShopLoginView.getActivity(owner.loginView), WeShopLoginView.getActivity(owner.loginView).getString(R.string.network_error) + localException.getMessage(), Toast.LENGTH_LONG).show();
        }
      });
    }
  }

  final LoginClickListener2 owner;
}
