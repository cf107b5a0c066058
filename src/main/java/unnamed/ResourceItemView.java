/*
 * Inflates a layout found by its resource name and sizes it to the page width by five eighths of
 * that width, so a 720 px page gives 720 by 450.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2830256.component.ModulePageLayout;

public final class ResourceItemView extends LinearLayout {

	public ResourceItemView(ModulePageLayout pageLayout, Context context, String name) {
		super(context);

		// Inflating into a non-null root returns that root, so content is this view and the size
		// applies to the whole container.
		content = inflate(context, DensityUtil.getLayoutId(context, name), this);

		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ModulePageLayout.getWidth(pageLayout),
				ModulePageLayout.getWidth(pageLayout) * 5 / 8);
		content.setLayoutParams(contentParams);
		
	}

	public View content;
}
