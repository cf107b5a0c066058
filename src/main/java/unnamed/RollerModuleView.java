/*
 * Inflates the roller module layout into this container and exposes its MyRoller as the public
 * roller field for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ModulePageLayout;
import cn.zhui.client2830256.component.MyRoller;

public final class RollerModuleView extends LinearLayout {

	public MyRoller roller;

	public RollerModuleView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_roller, this);
		
		roller = (MyRoller) this.findViewById(R.id.module_roller);
	}
}
