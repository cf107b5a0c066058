package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private LogoutClickListener click;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.click = logoutClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiConstants.loginStr = "";
        SharedPreferences.Editor edit = this.click.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("loginstr", "");
        edit.putString("username", "");
        edit.putString("password", "");
        edit.commit();
        this.click.layout.activity.setResult(1);
        PreferenceStore preferenceStore = new PreferenceStore(this.click.layout.activity.getBaseContext().getSharedPreferences("cn.zhui.client2830256_preferences", Context.MODE_PRIVATE));
        preferenceStore.putString("TSID", "");
        preferenceStore.putBoolean("haveSend", false);
        this.click.layout.activity.finish();
    }
}
