/*
 * Closes the image preview panel by starting a 500 ms slide upward and hiding the panel in the
 * same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

final class ImageCloseClickListener implements View.OnClickListener
{
	private MessageImageClickListener parent;
	
	ImageCloseClickListener(MessageImageClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View v)
	{
		// A negative Y delta of the full screen height moves the panel off the top edge.
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, parent.adapter.activity.screenHeight*-1);
		ta.setDuration(500);
		WeShopMessageHistroyListView.getPreviewPanel(parent.adapter.listView).startAnimation(ta);
		WeShopMessageHistroyListView.getPreviewPanel(parent.adapter.listView).setVisibility(View.GONE);
	}

}
