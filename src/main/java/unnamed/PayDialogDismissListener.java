/*
 * Dialog button handler that dismisses the dialog, then ends the payment list activity with its
 * configured resultOk code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.PaylistActivity;

public final class PayDialogDismissListener implements DialogInterface.OnClickListener {
    private PaylistActivity activity;

    public PayDialogDismissListener(PaylistActivity paylistActivity) {
        this.activity = paylistActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.setResult(this.activity.config.resultOk);
        this.activity.finish();
    }
}
