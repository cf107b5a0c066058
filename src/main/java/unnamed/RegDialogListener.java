/*
 * Dialog button handler that opens the registration activity from the startup activity with the
 * isExtends flag. It asks for a result under request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2830256.RegActivity;

final class RegDialogListener implements DialogInterface.OnClickListener {
    private NoRegDialogListener owner;

    RegDialogListener(NoRegDialogListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(owner.startUp.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        owner.startUp.activity.startActivityForResult(intent, 1);
    }
}
