/*
 * Dialog button handler that opens the login activity from the startup activity with the isExtends
 * flag. It uses request code 1, so the result returns to that activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2830256.LoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
    private NoRegDialogListener owner;

    LoginDialogListener(NoRegDialogListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(owner.startUp.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        owner.startUp.activity.startActivityForResult(intent, 1);
    }
}
