/*
 * Wraps the launch of one action item from the main activity, with no inner item, as a Runnable.
 */
package unnamed;

import cn.zhui.client2830256.main;

public final class ItemOpenRunnable implements Runnable {

    private main activity;
    private ActionItem item;

    public ItemOpenRunnable(main activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    public final void run() {
        ItemLauncher.launch(activity, item, null);
    }

}
