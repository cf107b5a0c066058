/*
 * Builds a gallery module with its info bar hidden and registers it with the page layout's shared
 * touch and select flag lists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.ModulePageLayout;
import cn.zhui.client2830256.component.MyGallery;

public final class GalleryModuleView extends LinearLayout {
	int index;
	boolean enabled = true;

	public MyGallery gallery;
	private RelativeLayout infoLayout;

	final ModulePageLayout pageLayout;

	public GalleryModuleView(ModulePageLayout pageLayout, Context context) {
		super(context);

		this.pageLayout = pageLayout;

		inflate(context, R.layout.module_gallery, this);

		gallery = (MyGallery) this.findViewById(R.id.module_gallery);
		infoLayout = (RelativeLayout) this
				.findViewById(R.id.module_infolayout);

		infoLayout.setVisibility(View.GONE);
		// Gallery spacing is the gap between neighbouring items; a value of -1 makes them overlap
		// by one pixel.
		gallery.setSpacing(-1);

		// Each gallery adds one slot to both lists, starting untouched and selected; index must be
		// read after the adds so it names this gallery's slot, which both listeners then update.
		ModulePageLayout.getTouchFlags(pageLayout).add(false);
		ModulePageLayout.getSelectFlags(pageLayout).add(true);
		index = ModulePageLayout.getTouchFlags(pageLayout).size() - 1;
		gallery.setOnTouchListener(new GalleryTouchListener(this, pageLayout));
		gallery.setOnItemSelectedListener(new GallerySelectListener(this, pageLayout));
	}
}
