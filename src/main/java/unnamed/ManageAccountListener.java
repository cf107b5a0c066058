/*
 * Dialog button handler that opens ManageAccountActivity from the owner's host activity with
 * isExtends set to true. It neither dismisses the dialog itself nor finishes the host.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2830256.ManageAccountActivity;

final class ManageAccountListener implements DialogInterface.OnClickListener {
    private ManageAccountOwner owner;

    ManageAccountListener(ManageAccountOwner manageAccountOwner) {
        this.owner = manageAccountOwner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.owner.host.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.host.activity.startActivity(intent);
    }
}
