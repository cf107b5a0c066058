/*
 * Retry button of the startup error dialog. It marks the startup activity as loading again and
 * reruns its content loading on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.main;

final class RetryDialogListener implements DialogInterface.OnClickListener {

    private StartupErrorDialog owner;

    RetryDialogListener(StartupErrorDialog owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ApiClient.log("loadContent Start 5");
        
        main.setLoadingState(owner.startUp.activity, true);

        new Thread(main.loadContentRunnable(owner.startUp.activity)).start();
    }

}
