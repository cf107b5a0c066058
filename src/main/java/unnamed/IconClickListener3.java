/*
 * Click handler for the loaded startup icon. If the task has any items, it launches the first one,
 * cancels the pending fade-out and hides the loading view at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.main;

final class IconClickListener3 implements View.OnClickListener {

    private IconLoadTask3 task;

    IconClickListener3(IconLoadTask3 task) {
        this.task = task;
    }

    public final void onClick(View v) {
        if (task.items.size() > 0) {
            ItemLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
            
            main.handler().removeCallbacks(main.fadeOutRunnable(task.activity));
            main.loadingView(task.activity).setVisibility(View.GONE);
        }
    }

}
