/*
 * Dialog button handler that only closes the dialog it was clicked in; the view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

  public DismissDialogListener(WeShopUserInfoView view) {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
