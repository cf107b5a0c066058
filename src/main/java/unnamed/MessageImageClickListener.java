/*
 * Opens the image preview panel for a tapped message image. It finds the image item whose id
 * equals the message's imageId and sizes the preview to a square three fifths of the screen width.
 * It then loads the image, fills in the title and detail text, and slides the panel down from
 * above the screen over 500 ms. Nothing happens when the view has no image items or when none of
 * them matches.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

final class MessageImageClickListener implements View.OnClickListener
{
	final MessageAdapter adapter;
	private ChatMessage message;
	
	MessageImageClickListener(MessageAdapter adapter, ChatMessage message)
	{
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v)
	{
		if (WeShopMessageHistroyListView.getImageItems(adapter.listView) != null)
		{
			for (final ImageItem image : WeShopMessageHistroyListView.getImageItems(adapter.listView))
			{
				if (image.id == message.imageId)
				{
					// For a 720 px wide screen the square is 432 px, used for both the layout and
					// the image request.
					int width = adapter.activity.screenWidth*3/5;
					WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().width = width;
					WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().height = width;
					WeShopMessageHistroyListView.getPreviewImage(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
					adapter.activity.imageLoader.loadImage(adapter.activity, ApiClient.buildUrl(adapter.activity, image.imageUrl, width, width), WeShopMessageHistroyListView.getPreviewImage(adapter.listView), adapter.activity.defaultImage, width, width, null, 0);
					WeShopMessageHistroyListView.getPreviewTitle(adapter.listView).setText(image.title);
					WeShopMessageHistroyListView.getPreviewDetail(adapter.listView).setText(image.info.getDisplayText());
					WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).setVisibility(View.VISIBLE);
					TranslateAnimation ta = new TranslateAnimation(0, 0, adapter.activity.screenHeight*-1, 0);
					ta.setAnimationListener(new ImageAnimationListener(this));
					ta.setDuration(500);
					WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).startAnimation(ta);
					// The close handler is set on each open, and the loop stops at the first
					// matching id.
					WeShopMessageHistroyListView.getPreviewCloseButton(adapter.listView).setOnClickListener(new ImageCloseClickListener(this));
					break;
				}
			}
		}
	}
}
