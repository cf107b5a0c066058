/*
 * Performs a local logout once the user confirms. It clears the in-memory login string, blanks the
 * saved login, user name and password, and resets the TSID and haveSend preferences. It then sets
 * result 1 and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private LogoutClickListener listener;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.listener = logoutClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiConstants.loginStr = "";
        SharedPreferences.Editor edit = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("loginstr", "");
        edit.putString("username", "");
        edit.putString("password", "");
        // commit writes synchronously, so the cleared values are stored before the activity
        // finishes.
        edit.commit();
        this.listener.layout.activity.setResult(1);
        PreferenceStore preferenceStore = new PreferenceStore(this.listener.layout.activity.getBaseContext().getSharedPreferences("cn.zhui.client2830256_preferences", Context.MODE_PRIVATE));
        preferenceStore.putString("TSID", "");
        preferenceStore.putBoolean("haveSend", false);
        this.listener.layout.activity.finish();
    }
}
