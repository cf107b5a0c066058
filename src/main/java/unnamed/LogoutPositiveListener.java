/*
 * Dialog button listener that starts LoginActivity from the activity of the click listener's
 * layout, with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2830256.LoginActivity;

/** The "not logged in" dialog's choice to log in: opens LoginActivity. */
final class LogoutPositiveListener implements DialogInterface.OnClickListener {
	private LogoutClickListener click;

	LogoutPositiveListener(LogoutClickListener click) {
		this.click = click;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(click.layout.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		click.layout.activity.startActivity(intent);
	}
}
