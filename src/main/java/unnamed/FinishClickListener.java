/*
 * Click handler that closes the image viewer activity it was built with by calling finish on every
 * click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	public FinishClickListener(ImageViewerActivity parent) {
		this.activity=parent;
	}
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
