/*
 * Stops the shake view's detector when tasks are cancelled, undoing ShakeStartCallback.
 */
package unnamed;

import cn.zhui.client2830256.view.CShakeView;

public final class ShakeStopCallback implements Cancelable {
	private CShakeView shakeView;

	public ShakeStopCallback(CShakeView shakeView) {
		this.shakeView=shakeView;
		
	}
	@Override
	public final void cancelTasks() {
		CShakeView.getShakeDetector(this.shakeView).stop();
	}

}
