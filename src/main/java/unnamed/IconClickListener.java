/*
 * Click handler for a loaded icon. When the task's item list is not empty, it launches the first
 * item, cancels the pending hide runnable and hides the hint view at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;
	IconClickListener(IconLoadTask task) {
		this.task=task;
	}
	@Override
	public final void onClick(View v) {
		if(this.task.items.size()>0) {
			ItemLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
			task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(task.activity));
			HtmlModeActivity.getHintView(task.activity).setVisibility(View.GONE);
		}
	}
}
