package unnamed;

import cn.zhui.client2830256.view.WeShopEvaluationView;

/**
 * Runs after a failed upload: sets progress to 0 and failed to 1 for that row, then redraws.
 */
final class PhotoUploadFailRunnable implements Runnable {
    private PhotoUploadTask task;

    PhotoUploadFailRunnable(PhotoUploadTask photoUploadTask) {
        this.task = photoUploadTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        WeShopEvaluationView.getAdapter(this.task.view).getPhoto(this.task.position).progress = 0;
        WeShopEvaluationView.getAdapter(this.task.view).getPhoto(this.task.position).failed = 1;
        WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
    }
}
