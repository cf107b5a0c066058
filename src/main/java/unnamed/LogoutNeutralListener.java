/*
 * Dialog button listener that starts RegActivity from the activity of the click listener's layout,
 * with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2830256.RegActivity;

/** The "not logged in" dialog's choice to register: opens RegActivity. */
final class LogoutNeutralListener implements DialogInterface.OnClickListener {
	private LogoutClickListener click;

	LogoutNeutralListener(LogoutClickListener click) {
		this.click = click;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(click.layout.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		click.layout.activity.startActivity(intent);
	}
}
