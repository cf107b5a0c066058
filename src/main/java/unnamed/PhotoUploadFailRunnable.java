package unnamed;

import cn.zhui.client2830256.view.WeShopEvaluationView;

/**
 * Runs after a failed upload: sets c to 0 and d to 1 for that row, then redraws.
 */
final class PhotoUploadFailRunnable implements Runnable {
    private PhotoUploadTask task;

    PhotoUploadFailRunnable(PhotoUploadTask photoUploadTask) {
        this.task = photoUploadTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        WeShopEvaluationView.getAdapter(this.task.view).a(this.task.position).c = 0;
        WeShopEvaluationView.getAdapter(this.task.view).a(this.task.position).d = 1;
        WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
    }
}
