package cn.zhui.client2830256;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that wraps another one: it hands it the calls it does not take itself, and
 * routes the file chooser of current WebViews to the openFileChooser callbacks of older ones.
 */
public class MyWebChromeClient extends WebChromeClient {

	private final WebChromeClient delegate;

	public MyWebChromeClient(WebChromeClient delegate) {
		this.delegate = delegate;
	}

	public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback callback, String acceptType) {
	}

	public void openFileChooser(ValueCallback callback) {
	}

	/** Image types go to the image chooser, others to the one for any file; the answer as Uri[]. */
	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback,
	        FileChooserParams params) {
		ValueCallback<Uri> single = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		};
		String[] types = params.getAcceptTypes();
		if (types.length > 0 && types[0].startsWith("image")) {
			openFileChooser(single, types[0], "");
		} else {
			openFileChooser(single);
		}
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		delegate.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		delegate.onReceivedTitle(view, title);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
	        JsPromptResult result) {
		return delegate.onJsPrompt(view, url, message, defaultValue, result);
	}

}
