/*
 * Handles a click on the splash icon by launching the first item in the owning IconLoadTask2's
 * list. It then cancels the pending splash-removal callback and hides the splash frame.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.PhoneGap;

final class IconClickListener2 implements View.OnClickListener {
    private IconLoadTask2 task;

    IconClickListener2(IconLoadTask2 iconLoadTask) {
        this.task = iconLoadTask;
    }

    @Override
    public final void onClick(View view) {
        // With an empty item list the click is ignored and the splash stays up.
        if (this.task.items.size() > 0) {
            ItemLauncher.launch(this.task.gap, (ActionItem) this.task.items.get(0), null);
            // Removing the posted removal task keeps it from running later on a splash that this
            // click has already hidden.
            this.task.gap.rootView.removeCallbacks(PhoneGap.getRemoveTask(this.task.gap));
            PhoneGap.getSplashFrame(this.task.gap).setVisibility(View.GONE);
            PhoneGap.getSplashLatch().countDown();
        }
    }
}
