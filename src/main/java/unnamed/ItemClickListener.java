/*
 * Handles clicks on item lists other than the home grid. It maps the clicked position to an item
 * group and launches that group's first item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2830256.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    private main activity;

    public ItemClickListener(main activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Clicks coming from the home grid are ignored.
        if (parent == main.getGrid(activity)) {
            
        } else if (main.data(activity).groups.size() > position) {
            // A group with several items launches its first item together with an inner item that
            // wraps the whole group, and a single-item group launches plainly. Empty groups and
            // positions past the end of the group list are ignored.
            if (((ItemGroup)main.data(activity).groups.get(position)).items.size() > 1) {
            	InnerItem inner = new InnerItem(true, (ItemGroup)main.data(activity).groups.get(position), null);
                ItemLauncher.launch(activity, (ActionItem)((ItemGroup)main.data(activity).groups.get(position)).items.get(0), inner);
            } else if (((ItemGroup)main.data(activity).groups.get(position)).items.size() == 1) {
                ItemLauncher.launch(activity, (ActionItem)((ItemGroup)main.data(activity).groups.get(position)).items.get(0), null);
            } 
        }
    }

}
