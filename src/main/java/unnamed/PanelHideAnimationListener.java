/*
 * Marks a ShopCategoryView busy while its hide animation plays and hidden once it ends, through
 * flags the panel reads.
 */
package unnamed;

import android.view.animation.Animation;

/** Hide-animation listener: busy while it plays, hidden once it ends. */
final class PanelHideAnimationListener implements Animation.AnimationListener {
	private final ShopCategoryView panel;

	PanelHideAnimationListener(ShopCategoryView panel) {
		this.panel = panel;
	}

	public void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Only the end marks the panel hidden, so while a hide is still playing, visible stays true.
	 */
	public void onAnimationEnd(Animation animation) {
		panel.visible = false;
		panel.animating = false;
	}
}
