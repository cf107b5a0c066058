/*
 * Chrome client for the HTML mode page that answers the web view's file-chooser callbacks and
 * JavaScript alerts. Each openFileChooser variant stores the upload callback on the activity
 * through setUploadCallback, then launches a GET_CONTENT chooser with request code 1. Alerts are
 * shown as a non-cancelable dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2830256.HtmlModeActivity;
import cn.zhui.client2830256.MyWebChromeClient;
import cn.zhui.client2830256.R;

final class HtmlFileChooserChromeClient extends MyWebChromeClient {
	private HtmlModeHolder holder;
	HtmlFileChooserChromeClient(HtmlModeHolder holder, WebChromeClient delegate) {
		super(delegate);
		this.holder=holder;
	}

	/**
	 * Used when the page passes an accept type and a capture hint. Both are ignored, and only
	 * images are offered.
	 */
	@Override
	public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
	 {
	        HtmlModeActivity.setUploadCallback(this.holder.host.activity, callback);

	        Intent intent = new Intent("android.intent.action.GET_CONTENT");
	        intent.addCategory("android.intent.category.OPENABLE");
	        intent.setType("image/*");
	        this.holder.host.activity.startActivityForResult(Intent.createChooser(intent, this.holder.host.activity.getString(R.string.msg_filechooser_upload)), 1);
	 }

	/**
	 * As in the three-argument variant, the accept type is ignored and only images are offered.
	 */
	@Override
	public final void openFileChooser(ValueCallback callback, String acceptType)
	 {
	        HtmlModeActivity.setUploadCallback(this.holder.host.activity, callback);

	        Intent intent = new Intent("android.intent.action.GET_CONTENT");
	        intent.addCategory("android.intent.category.OPENABLE");
	        intent.setType("image/*");
	        this.holder.host.activity.startActivityForResult(Intent.createChooser(intent, this.holder.host.activity.getString(R.string.msg_filechooser_upload)), 1);
	 }

	/**
	 * If a callback is already stored, this variant returns without opening a second chooser.
	 * Otherwise it offers any file type and uses the general chooser title.
	 */
	@Override
	 public final void openFileChooser(ValueCallback callback)
	 {
	     if (HtmlModeActivity.getUploadCallback(this.holder.host.activity) != null)
	       return;

	        HtmlModeActivity.setUploadCallback(this.holder.host.activity, callback);

	        Intent intent = new Intent("android.intent.action.GET_CONTENT");
	        intent.addCategory("android.intent.category.OPENABLE");
	        intent.setType("*/*");
	        this.holder.host.activity.startActivityForResult(Intent.createChooser(intent, this.holder.host.activity.getString(R.string.msg_filechooser)), 1);
	 }

	@Override
	 public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	 {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.host.activity).setTitle(R.string.msg_privacycheck).setMessage(message).setNegativeButton(R.string.msg_cancel, new JsAlertDismissListener(this));
	     builder.setCancelable(false);
	     builder.create();
	     builder.show();
	     // The JsResult is cancelled at once, so the page's alert call returns while the dialog
	     // stays up until its cancel button runs JsAlertDismissListener.
	     result.cancel();
	     return true;

	 }
}
