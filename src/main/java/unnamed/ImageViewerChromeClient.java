/*
 * Forwards web view load progress to the image viewer's progress bar, scaling the 0–100 value by
 * 100 to the 0–10000 range Activity.setProgress expects, so 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2830256.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	public ImageViewerChromeClient(ImageViewerActivity parent) {
		super();
		this.activity=parent;
	}
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		this.activity.setProgress(newProgress*100);
	}
}
