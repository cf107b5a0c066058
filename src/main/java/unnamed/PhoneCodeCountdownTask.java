/*
 * Countdown for the send-code button. onPreExecute disables the button, the background loop
 * publishes the seconds left, and onProgressUpdate shows that number on the button in place of '#'
 * in a resource string. onPostExecute re-enables the button with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2830256.view.WeShopLoginView;

public final class PhoneCodeCountdownTask extends AsyncTask
{
  PhoneCodeCountdownTask(WeShopLoginView loginView)
  {
	  this.loginView = loginView;
  }

  protected final Object doInBackground(Object[] params)
  {
    return countdown((Integer[])params);
  }

  protected final void onPostExecute(Object result)
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.loginView).setText(2131165630);
  }

  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] seconds = (Integer[])values;
    WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(2131165609).replace("#", String.valueOf(seconds[0])));
  }

  protected final void onPreExecute()
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
  }

  // Publishes the remaining seconds once per second down to zero
  private Void countdown(Integer[] params)
  {
    // The count includes both ends, so a start of 60 publishes 61 values, 60 down to 0, and takes
    // about 61 seconds.
    for (int i = params[0].intValue(); i >= 0; i--)
    {
      publishProgress(new Integer[] { Integer.valueOf(i) });
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
    }
    return null;
  }
  
  private WeShopLoginView loginView;
}
