/*
 * Dialog button handler with an empty body, so the dialog's default dismissal is the only effect
 * of the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.ShareActivity;

public final class ShareDialogNoopListener implements DialogInterface.OnClickListener {
    public ShareDialogNoopListener(ShareActivity shareActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
