/*
 * Tracks the category panel's show animation. At the start it sets the panel's animating flag and
 * schedules PanelShowDelayedRunnable 400 ms later. At the end it clears animating and sets
 * visible, so showList and hideList ignore calls made mid-animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2830256.view.WeShopShopHomeView;

final class PanelAnimationListener implements Animation.AnimationListener
{
	final ShopCategoryView panel;
	
	PanelAnimationListener(ShopCategoryView panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final void onAnimationStart(Animation animation)
    {
		panel.animating = true;
		WeShopShopHomeView.getUiHandler(panel.shopView).postDelayed(new PanelShowDelayedRunnable(this), 400);
    }

	@Override
	public final void onAnimationRepeat(Animation animation)
    {
    }

	@Override
	public final void onAnimationEnd(Animation animation)
    {
		panel.visible = true;
		panel.animating = false;
    }
}
