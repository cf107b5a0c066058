/*
 * Implements HistoryFinishCallback by setting result code 1 on the finish view's activity when
 * onFinish is called.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopFinishView;

public final class FinishCallback implements HistoryFinishCallback {
    private WeShopFinishView view;

    public FinishCallback(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    @Override // unnamed.HistoryFinishCallback
    public void onFinish() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
