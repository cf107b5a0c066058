/*
 * Sends a registration request on a background thread and applies its result. The UserReg URL
 * carries the trimmed user name and password, plus phone and email only when they are non-empty.
 * The reply is parsed as a LoginResponse. On success, the returned login string is stored in
 * memory and in the "login" preferences, and the activity finishes with RESULT_OK. Server-reported
 * and thrown failures are both posted to the activity handler as a RegErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.RegActivity;

import java.net.URLEncoder;

final class RegRequestRunnable implements Runnable {
    private RegSubmitListener listener;
    private String username;
    private String password;
    private String phone;
    private String email;

    RegRequestRunnable(RegSubmitListener regSubmitListener, String username, String password, String phone, String email) {
        this.listener = regSubmitListener;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            RegActivity regActivity = this.listener.layout.activity;
            // The single-argument URLEncoder.encode uses the platform default charset. User name
            // and password are always present here, because RegSubmitListener starts this task
            // only when both are non-empty.
            String url = ApiConstants.getServerUrl(regActivity, "") + "/passport/UserReg." + ApiConstants.pageExtension + "?UserName=" + URLEncoder.encode(this.username) + "&PassWord=" + URLEncoder.encode(this.password) + ApiConstants.getCommonParams(regActivity);
            if (!(this.phone == null || this.phone.equals(""))) {
                url = url + "&UserPhone=" + URLEncoder.encode(this.phone);
            }
            if (this.email != null && !this.email.equals("")) {
                url = url + "&UserEmail=" + URLEncoder.encode(this.email);
            }
            LoginResponse loginResponse = new LoginResponse(HttpClient.request(regActivity, url, 0, false, true));
            if (loginResponse.result.success) {
                ApiConstants.loginStr = loginResponse.loginStr;
                SharedPreferences.Editor edit = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("loginstr", loginResponse.loginStr);
                edit.putString("username", this.username);
                // The password is stored as empty, so UserInfoLayout shows its hidden-password
                // text for accounts created here.
                edit.putString("password", "");
                edit.commit();
                this.listener.layout.activity.setResult(Activity.RESULT_OK);
                this.listener.layout.activity.finish();
            } else {
                RegActivity.getHandler(regActivity).post(new RegErrorRunnable(regActivity, loginResponse.result.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The shown text is the network_error string followed directly by the exception
            // message, which concatenates as "null" when the exception has no message.
            RegActivity.getHandler(this.listener.layout.activity).post(new RegErrorRunnable(this.listener.layout.activity, this.listener.layout.activity.getString(R.string.network_error) + e.getMessage()));
        }
    }
}
