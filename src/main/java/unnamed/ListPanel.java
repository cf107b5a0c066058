/*
 * Wraps the list module layout, inflated into this container, and keeps its MyListView in the
 * public list field for callers to fill and configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ModulePageLayout;
import cn.zhui.client2830256.component.MyListView;

public final class ListPanel extends LinearLayout {

	public MyListView list;

	public ListPanel(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_list, this);

		list = (MyListView) this.findViewById(R.id.module_list);
		
	}
}
