/*
 * Hides the HTML mode activity's hint view by starting a one-second fade from fully opaque to
 * transparent on it and then setting it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2830256.HtmlModeActivity;

public final class HideViewRunnable implements Runnable {
	private HtmlModeActivity activity;
	public HideViewRunnable(HtmlModeActivity parent) {
		this.activity=parent;
	}
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(1000);
		HtmlModeActivity.getHintView(this.activity).startAnimation(anim);
		HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
	}
}
