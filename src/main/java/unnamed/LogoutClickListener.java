/*
 * Responds to the logout entry on the account screen with a dialog. When the stored login string
 * is non-empty, it asks the user to confirm logout, with LogoutConfirmListener and
 * LogoutCancelListener on the buttons. When the string is empty, it shows the shortcut-login
 * dialog instead, with positive, neutral and negative buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
    final UserInfoLayout layout;
    /**
     * Captured once at construction, so the dialog shown reflects the login state from when the
     * layout was built.
     */
    private String loginStr;

    LogoutClickListener(UserInfoLayout userInfoLayout, UserInfoActivity userInfoActivity, String loginStr) {
        this.layout = userInfoLayout;
        this.loginStr = loginStr;
    }

    @Override
    public final void onClick(View view) {
        if (!this.loginStr.equals("")) {
            new AlertDialog.Builder(this.layout.activity).setIcon(R.drawable.logo).setTitle(R.string.common_dialog_title).setMessage(R.string.setting_logout_confirm).setPositiveButton(R.string.setting_logout_confirm_ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.setting_logout_confirm_cancel, new LogoutCancelListener(this)).show();
            return;
        }
        new AlertDialog.Builder(this.layout.activity).setIcon(R.drawable.logo).setTitle(R.string.common_dialog_title).setMessage(this.layout.activity.getString(R.string.shortcut_login_dialog_message)).setPositiveButton(R.string.shortcut_login_dialog_button_positive, new LogoutPositiveListener(this)).setNeutralButton(R.string.shortcut_login_dialog_button_neutral, new LogoutNeutralListener(this)).setNegativeButton(R.string.shortcut_login_dialog_button_negative, new LogoutCancelNeutralListener(this)).show();
    }
}
