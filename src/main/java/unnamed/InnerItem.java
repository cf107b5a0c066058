package unnamed;

import java.io.Serializable;

/** The group an item was opened from, passed on to the screen it opens. */
public class InnerItem implements Serializable {

	public boolean isGroup;
	public ItemGroup group;
	public ActionItem parent;

	public InnerItem(boolean isGroup, ItemGroup group, ActionItem parent) {
		this.isGroup = isGroup;
		this.group = group;
		this.parent = parent;
	}

}
