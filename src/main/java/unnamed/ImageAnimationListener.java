/*
 * Rotates the history view's preview arrow to 180 degrees when the image preview's slide-in
 * animation starts and to 360 when it ends. Both changes are applied only on API 11 and later,
 * where View.setRotation exists; on older versions the arrow is left unchanged.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

final class ImageAnimationListener implements Animation.AnimationListener
{
	private MessageImageClickListener parent;
	
	ImageAnimationListener(MessageImageClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getPreviewArrow(parent.adapter.listView).setRotation(180);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getPreviewArrow(parent.adapter.listView).setRotation(360);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
		
	}

}
