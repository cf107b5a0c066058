/*
 * Web view client for the image viewer that reports load errors in a long toast made of a string
 * resource, ": " and the error description. On page finish it only defers to the base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2830256.ImageViewerActivity;

public final class ImageViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;
	public ImageViewerWebClient(ImageViewerActivity parent) {
		super();
		this.activity=parent;
	}
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(this.activity, (this.activity.getString(2131165263) + ": " + description), Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onPageFinished(WebView view, java.lang.String url) {
		super.onPageFinished(view, url);
	}
}
