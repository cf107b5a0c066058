/*
 * Builds a view for one framed book image: it inflates the list_image_book layout into itself and
 * keeps that layout's FrameImageView in the public image field for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.FrameImageView;
import cn.zhui.client2830256.component.ModulePageLayout;

public final class FrameImageCell extends LinearLayout {

	public FrameImageView image;
	
	public FrameImageCell(ModulePageLayout pageLayout, Context context) {
		super(context);
		
		inflate(context, R.layout.list_image_book, this);

		image = (FrameImageView) this.findViewById(R.id.list_image_book_image);
		
	}

}
