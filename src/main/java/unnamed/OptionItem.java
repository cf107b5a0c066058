/*
 * One option list entry, holding a title to show and a type that selects its click action.
 */
package unnamed;

import cn.zhui.client2830256.OptionListActivity;

public final class OptionItem {
	String title = "";
	int type = 0;
	public OptionItem(OptionListActivity context, String aTitle, int aType) {
		this.title = aTitle;
		this.type = aType;
	}
}
