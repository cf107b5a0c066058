package unnamed;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

/** The second list failed to load: only the progress dialog closes. */
final class OtherErrorTask implements Runnable {

	private LoadOtherListTask task;

	OtherErrorTask(LoadOtherListTask task) {
		this.task = task;
	}

	public void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}

}
