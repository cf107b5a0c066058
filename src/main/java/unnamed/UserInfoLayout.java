/*
 * Builds the account info screen from the "login" preferences. It shows the saved user name and
 * password, substituting the hidden-password text when the stored password is empty, and sets up
 * the logout entry. When no login string is stored, the entry is relabelled as the login action.
 * LogoutClickListener receives that same string to choose which dialog to show.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.UserInfoActivity;

public final class UserInfoLayout extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoLayout(UserInfoActivity userInfoActivity, Context context) {
        super(context);
        this.activity = userInfoActivity;
        inflate(context, R.layout.userinfo_layout, this);
        userInfoActivity.setTitleText(getResources().getString(R.string.option_accountinfo), null);
        SharedPreferences sharedPreferences = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");
        ((TextView) findViewById(R.id.userinfo_item_account)).setText(userInfoActivity.getString(R.string.option_accountname) + "：" + username);
        TextView passwordView = (TextView) findViewById(R.id.userinfo_item_password);
        // Accounts saved with an empty password, such as those created through registration, show
        // this placeholder instead.
        if ("".equals(password)) {
            password = userInfoActivity.getString(R.string.login_autologin_hiddenpassword);
        }
        passwordView.setText(userInfoActivity.getString(R.string.option_keyword) + "：" + password);
        TextView logoutView = (TextView) findViewById(R.id.userinfo_logout);
        // An empty value here drives both the relabelling below and LogoutClickListener's choice
        // of dialog.
        String loginStr = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if (loginStr.equals("")) {
            logoutView.setText(getResources().getString(R.string.share_login));
        }
        logoutView.setOnClickListener(new LogoutClickListener(this, userInfoActivity, loginStr));
    }
}
