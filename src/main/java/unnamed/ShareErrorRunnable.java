/*
 * Runs on the share activity's handler after a share request throws, and shows the caught
 * exception's message through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2830256.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    private ShareRunnable task;
    private Exception error;

    ShareErrorRunnable(ShareRunnable shareRunnable, Exception exception) {
        this.task = shareRunnable;
        this.error = exception;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, this.error.getMessage());
    }
}
