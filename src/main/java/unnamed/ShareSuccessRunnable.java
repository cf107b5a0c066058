/*
 * Runs on the share activity's handler and shows the message from the stored share response.
 * ShareRunnable posts it when that response does not report success.
 */
package unnamed;

import cn.zhui.client2830256.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
    private ShareRunnable task;

    ShareSuccessRunnable(ShareRunnable shareRunnable) {
        this.task = shareRunnable;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, ShareActivity.getShareResponse(this.task.listener.activity).result.message);
    }
}
