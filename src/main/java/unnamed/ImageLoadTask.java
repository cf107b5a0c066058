/*
 * Downloads in doInBackground after expanding the URL through ApiClient.buildUrl, then sets the
 * bitmap as the view's background in onPostExecute on the UI thread. A failed download is only
 * logged and leaves the background unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Downloads an image and makes it the background of a view. */
public class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

	private Context context;
	private View view;
	private String url;

	public ImageLoadTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Object... unused) {
		try {
			return HttpClient.downloadBitmap(context, ApiClient.buildUrl(context, url, 0, 0));
		} catch (Exception e) {
			ApiClient.log("ImageLoadTask", url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

}
