/*
 * Completes a successful server logout on the UI thread. It clears the application's logged-in
 * flag and returns result 10099 with whether the screen was opened from user info. It then shows a
 * success toast, finishes the activity and dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2830256.MyApplication;
import cn.zhui.client2830256.OptionListActivity;
import cn.zhui.client2830256.R;

final class LogoutSuccessRunnable implements Runnable {
    private LogoutRunnable task;

    LogoutSuccessRunnable(LogoutRunnable logoutRunnable) {
        this.task = logoutRunnable;
    }

    @Override
    public final void run() {
        MyApplication.loggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", this.task.listener.owner.host.activity.fromUserInfo);
        this.task.listener.owner.host.activity.setResult(10099, intent);
        Toast.makeText(this.task.listener.owner.host.activity, this.task.listener.owner.host.activity.getString(R.string.setting_logout_success), Toast.LENGTH_SHORT).show();
        this.task.listener.owner.host.activity.finish();
        OptionListActivity.getLoadingDialog(this.task.listener.owner.host.activity).dismiss();
    }
}
