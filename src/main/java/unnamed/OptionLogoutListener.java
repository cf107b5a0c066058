/*
 * Starts a server logout when the dialog button is pressed. It first shows the activity's loading
 * dialog, then runs LogoutRunnable on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.OptionListActivity;

final class OptionLogoutListener implements DialogInterface.OnClickListener {
    final OptionListOwner owner;

    OptionLogoutListener(OptionListOwner optionListOwner) {
        this.owner = optionListOwner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getLoadingDialog(this.owner.host.activity).show();
        new Thread(new LogoutRunnable(this)).start();
    }
}
