/*
 * Recomputes the total price label when the quantity changes, multiplying the quantity view's
 * value by the unit price and ignoring the passed quantity.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class PriceChangeListener implements PriceListener {
    private WeShopDetailPageView detailPage;

    public PriceChangeListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onQuantityChange(int quantity) {
        // Example: a value of 3 and a unit price of 12.5 give 37.50 after the price.text prefix;
        // %.2f formats with the default locale.
        WeShopDetailPageView.getTotalPriceView(detailPage).setText(WeShopDetailPageView.getPageData(this.detailPage).item.price.text
                + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getQuantityView(detailPage).getValue() * WeShopDetailPageView.getUnitPrice(detailPage))}));
    }
}
