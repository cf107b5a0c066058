package unnamed;

import android.view.KeyEvent;

import cn.zhui.client2830256.view.WeShopFinishView;

public final class ResultCallback implements HistoryResultCallback {
    private WeShopFinishView view;

    public ResultCallback(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    @Override // unnamed.HistoryResultCallback
    public void onAction(int code) {
        // Only the back key sets result 1 on the activity; other codes are ignored.
        if (code == KeyEvent.KEYCODE_BACK) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}
