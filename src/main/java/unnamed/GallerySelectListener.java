/*
 * Keeps this gallery's slot in the page layout's select flag list true only while the first item
 * is selected, using the index the owning view reserved.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2830256.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {

	private GalleryModuleView owner;

	GallerySelectListener(GalleryModuleView galleryView, ModulePageLayout pageLayout) {
		owner = galleryView;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Every other position clears the flag; the slot at owner.index exists because the owner
		// added it before attaching this listener.
		if (position == 0)
			ModulePageLayout.getSelectFlags(owner.pageLayout).set(owner.index, true);
		else
			ModulePageLayout.getSelectFlags(owner.pageLayout).set(owner.index, false);

	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
