package unnamed;

import cn.zhui.client2830256.view.CShakeView;

/*
 * Purpose: Starts the shake detector of a CShakeView
 */
public class CShakeStarter {
	public final CShakeView shakeView;
	
	public CShakeStarter(CShakeView newView) {
		shakeView = newView;
	}
	
	public void startShake() {
		CShakeView.getShakeDetector(shakeView).start();
	}
}
