/*
 * Click listener that reads the saved username from the login preferences and shows an account
 * dialog with it. The positive button hands over to ManageAccountListener, and the negative button
 * has no listener, so it only closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2830256.R;

/** The account row: shows who is logged in and offers the account management (ManageAccountListener). */
final class ManageAccountOwner implements View.OnClickListener {
	final OptionListAdapter host;

	ManageAccountOwner(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
		// An empty string is used when no username is stored, so the message then ends right after
		// the colon.
		String username = host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.logo).setTitle(R.string.option_accountinfo)
		        .setMessage(host.activity.getString(R.string.option_accountname) + "：" + username)
		        .setPositiveButton(R.string.fScrActivityUMAfterLogin_T_text, new ManageAccountListener(this))
		        .setNegativeButton(android.R.string.cancel, null).show();
	}
}
