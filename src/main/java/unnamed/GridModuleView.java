/*
 * Inflates the grid module layout into this container and exposes its MyGridView as the public
 * grid field, which callers then configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ModulePageLayout;
import cn.zhui.client2830256.component.MyGridView;

public final class GridModuleView extends LinearLayout {

	public MyGridView grid;

	public GridModuleView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_grid, this);

		grid = (MyGridView) this.findViewById(R.id.module_grid);
		
	}
}
