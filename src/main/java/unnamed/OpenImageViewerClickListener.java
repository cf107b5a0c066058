/*
 * Click handler that opens ImageViewerActivity with the dialog's source id in the "SourceID"
 * extra, then finishes the dialog activity so it is not left behind the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.ImageViewDialogActivity;
import cn.zhui.client2830256.ImageViewerActivity;

public final class OpenImageViewerClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;
	public OpenImageViewerClickListener(ImageViewDialogActivity parent) {
		this.activity=parent;
	}
	@Override
	public final void onClick(View v) {
		Intent openZoomViewIntent = new Intent(this.activity, ImageViewerActivity.class);
		openZoomViewIntent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(openZoomViewIntent);
		this.activity.finish();
	}
}
