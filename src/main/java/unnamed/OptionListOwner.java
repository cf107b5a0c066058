/*
 * Click listener that asks for logout confirmation. Only the positive button acts, handing over to
 * OptionLogoutListener; the negative button has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2830256.R;

/** The logout row: asks first, then logs out through the server (OptionLogoutListener). */
final class OptionListOwner implements View.OnClickListener {
	final OptionListAdapter host;

	OptionListOwner(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.logo).setTitle(R.string.common_dialog_title)
		        .setMessage(R.string.setting_logout_confirm)
		        .setPositiveButton(R.string.setting_logout_confirm_ok, new OptionLogoutListener(this))
		        .setNegativeButton(R.string.setting_logout_confirm_cancel, null).show();
	}
}
