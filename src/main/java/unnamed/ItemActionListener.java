/*
 * Launches an item when its grid cell is clicked, with separate handling for action type 260.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.main;

final class ItemActionListener implements View.OnClickListener {

	private ItemAdapter adapter;
	private ActionItem item;

	ItemActionListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.actionType != 250
				&& item.actionType != 260) {
            ItemLauncher.launch(adapter.context, item,
                    null);
        } else {
			// Type 260 launches only while online, with the activity and an extra "1" or "0" that
			// follows the hide-account flag. Clicks made offline do nothing. Type 250 gets the
			// same plain launch as any other type.
			if (item.actionType == 260) {
				if (AppUtil.isOnline(adapter.context)) {
					if (main.data(adapter.activity).hideAccount) {
						ItemLauncher.launch(adapter.activity, item,
								"1", null, null);
					} else {
						ItemLauncher.launch(adapter.activity, item,
								"0", null, null);
					}
				}
			} else {
                ItemLauncher.launch(adapter.context, item,
                        null);
			}
		}
	}

}
