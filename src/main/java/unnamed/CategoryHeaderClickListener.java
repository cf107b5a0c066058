/*
 * Resets the shop home to all products: it clears the search box, hides the category list, empties
 * the stored category and keyword, then reloads with three empty filters.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopShopHomeView;

/** The list's header: all categories, no keyword. */
final class CategoryHeaderClickListener implements View.OnClickListener {
	private final ShopCategoryView panel;

	CategoryHeaderClickListener(ShopCategoryView panel) {
		this.panel = panel;
	}

	public void onClick(View v) {
		WeShopShopHomeView.getSearchEdit(panel.shopView).setText("");
		panel.hideList();
		WeShopShopHomeView.setCategoryId(panel.shopView, "");
		WeShopShopHomeView.setKeyword(panel.shopView, "");
		panel.shopView.loadProducts("", "", "");
	}
}
