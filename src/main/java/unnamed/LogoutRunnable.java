/*
 * Calls the server logout endpoint on the thread started by OptionLogoutListener and reports back
 * through the activity's handler. It posts LogoutSuccessRunnable when the response's StatusInfo
 * parses as a success, and LogoutFailRunnable otherwise.
 */
package unnamed;

import cn.zhui.client2830256.OptionListActivity;

import org.json.JSONObject;

final class LogoutRunnable implements Runnable {
    final OptionLogoutListener listener;

    LogoutRunnable(OptionLogoutListener optionLogoutListener) {
        this.listener = optionLogoutListener;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity optionListActivity = this.listener.owner.host.activity;
            String url = ApiConstants.getServerUrl(optionListActivity, "") + "/weshop/login/WsUserLogout." + ApiConstants.pageExtension + "?" + ApiConstants.getCommonParams(optionListActivity);
            if (new ActionResult(new JSONObject(HttpClient.request(optionListActivity, url, 0, true, false)).getString("StatusInfo")).success) {
                this.listener.owner.host.activity.handler.post(new LogoutSuccessRunnable(this));
            } else {
                this.listener.owner.host.activity.handler.post(new LogoutFailRunnable(this));
            }
        } catch (Exception e) {
            this.listener.owner.host.activity.handler.post(new LogoutFailRunnable(this));
        }
    }
}
