package unnamed;

import android.view.View;

/** A tap beside the category list closes it. */
final class HeaderContainerClickListener implements View.OnClickListener {
	private final ShopCategoryView panel;

	HeaderContainerClickListener(ShopCategoryView panel) {
		this.panel = panel;
	}

	public void onClick(View v) {
		panel.hideList();
	}
}
