/*
 * Runs on the option list activity's handler after a failed server logout. It shows a short
 * failure toast and dismisses the loading dialog that OptionLogoutListener opened.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.OptionListActivity;
import cn.zhui.client2830256.R;

final class LogoutFailRunnable implements Runnable {
    private LogoutRunnable task;

    LogoutFailRunnable(LogoutRunnable logoutRunnable) {
        this.task = logoutRunnable;
    }

    @Override
    public final void run() {
        Toast.makeText(this.task.listener.owner.host.activity, this.task.listener.owner.host.activity.getString(R.string.setting_logout_fail), Toast.LENGTH_SHORT).show();
        OptionListActivity.getLoadingDialog(this.task.listener.owner.host.activity).dismiss();
    }
}
