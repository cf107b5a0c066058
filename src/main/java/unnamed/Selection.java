package unnamed;

import cn.zhui.client2830256.view.ActionView;

/** The values checked for one entry, each followed by a comma: "a,b,". */
public class Selection {

	public String name;
	public String values;

	public Selection(ActionView actionView, String name, String values) {
		this.name = name;
		this.values = values;
	}

}
