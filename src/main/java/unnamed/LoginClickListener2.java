/*
 * Click handler for phone login. It hides the soft keyboard using the code field's window token,
 * then starts LoginByPhoneTask on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopLoginView;

public final class LoginClickListener2
  implements View.OnClickListener
{
  public LoginClickListener2(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  public final void onClick(View paramView)
  {
    WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeField(this.loginView).getWindowToken(), 0);
    new Thread(new LoginByPhoneTask(this)).start();
  }

  final WeShopLoginView loginView;
}
