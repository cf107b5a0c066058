/*
 * Sets up the dialog layout and the open button, then resolves the picture URL on a background
 * thread from the "SourceID" extra. The loader is then run on the UI thread. If resolving fails,
 * the error is only logged and the image stays empty.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenImageViewerClickListener;

/** A small preview of the picture a source id names; its button opens the full viewer. */
public class ImageViewDialogActivity extends Activity {

	private final ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form_image_dialog);
		final ImageView image = (ImageView) findViewById(R.id.form_dialog_image);
		findViewById(R.id.form_dialog_open).setOnClickListener(new OpenImageViewerClickListener(this));
		new Thread(new Runnable() {
			public void run() {
				try {
					final String url = ApiClient.getPictureUrl(ImageViewDialogActivity.this, getSourceId(ImageViewDialogActivity.this));
					runOnUiThread(new Runnable() {
						public void run() {
							imageLoader.loadImage(ImageViewDialogActivity.this, url, image, null, 0, 0, null, 0);
						}
					});
				} catch (Exception e) {
					// Only logged; the dialog remains open without a picture.
					ApiClient.logError("AppDebug", "preview", e);
				}
			}
		}).start();
	}

	public static String getSourceId(ImageViewDialogActivity a) {
		// Null when the intent carries no "SourceID".
		return a.getIntent().getStringExtra("SourceID");
	}

}
