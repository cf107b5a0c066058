/*
 * When run, launches the first item of a group. Groups with more than one item also pass an inner
 * item, and empty groups do nothing.
 */
package unnamed;

import cn.zhui.client2830256.main;

public final class ItemSelectRunnable implements Runnable {

    private main activity;
    private ItemGroup group;

    public ItemSelectRunnable(main activity, ItemGroup group) {
        this.activity = activity;
        this.group = group;
    }

    public final void run() {
        if (this.group.items.size() > 1) {
        	// The new group shares the original item list by reference instead of copying it.
        	ItemGroup innerGroup = new ItemGroup();
        	innerGroup.items = this.group.items;
        	
            InnerItem inner = new InnerItem(true, innerGroup, null);
            ItemLauncher.launch(this.activity, (ActionItem) this.group.items.get(0), inner);
        } else {
            if (this.group.items.size() == 1) {
                ItemLauncher.launch(this.activity, (ActionItem) this.group.items.get(0), null);
            } 
        }
    }

}
