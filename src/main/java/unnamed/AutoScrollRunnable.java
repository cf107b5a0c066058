/*
 * Steps the page's picture gallery every 3 seconds on its own thread, moving forward to the last
 * picture and then back to the first, over and over.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {
    private WeShopDetailPageView detailPage;

    public AutoScrollRunnable(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void run() {
        // Runs until the page interrupts it.
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException localInterruptedException) {
                // An interrupt during the sleep is the only way out of the loop.
                return;
            }
            // The position is read before moving, so the direction flips one step late: with 4
            // pictures, the tick that starts at position 3 calls selectNext and only then switches
            // to reverse.
            int position = WeShopDetailPageView.getGallery(detailPage).getSelectedItemPosition();
            WeShopDetailPageView.setScrollPending(detailPage,false);
            if (WeShopDetailPageView.isReverse(detailPage)) {
                WeShopDetailPageView.getGallery(detailPage).selectPrevious();
                if (position <= 0) {
                    WeShopDetailPageView.setReverse(detailPage,!WeShopDetailPageView.isReverse(detailPage));
                }
            } else {
                WeShopDetailPageView.getGallery(detailPage).selectNext();
                if (position >= WeShopDetailPageView.getPageData(detailPage).item.pictures.size() - 1) {
                    WeShopDetailPageView.setReverse(detailPage,!WeShopDetailPageView.isReverse(detailPage));
                }
            }
        }
    }
}
