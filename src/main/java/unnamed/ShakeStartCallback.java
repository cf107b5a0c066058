/*
 * Starts the shake view's detector when the action callback fires, the counterpart of
 * ShakeStopCallback.
 */
package unnamed;

import cn.zhui.client2830256.view.CShakeView;

public final class ShakeStartCallback implements ActionCallback {
	private CShakeView shakeView;
	public ShakeStartCallback(CShakeView shakeView) {
		this.shakeView=shakeView;
		
	}
	@Override
	public final void onAction() {
		CShakeView.getShakeDetector(this.shakeView).start();
	}

}
