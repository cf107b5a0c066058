/*
 * Dialog button handler whose click does nothing itself; the login view given to the constructor
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeShopLoginView;

public final class DismissNoopClickListener
  implements DialogInterface.OnClickListener
{
  public DismissNoopClickListener(WeShopLoginView loginView)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
