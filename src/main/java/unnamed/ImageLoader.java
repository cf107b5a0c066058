/*
 * Shows the default image at once, then a cached bitmap or one downloaded on a new thread per
 * request. The view's tag records the latest URL asked for, so a recycled view whose tag has since
 * changed ignores an older download. The cache map is guarded by its own lock, since download
 * threads write to it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

/** Loads images off the UI thread into their views, keeping each one once fetched. */
public class ImageLoader {

	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public void loadImage(final Context context, final String url, final ImageView view,
	        Bitmap defaultImage, int width, int height, String ext, int flag) {
		if (defaultImage != null) {
			view.setImageBitmap(defaultImage);
		}
		if (url == null || url.length() == 0) {
			return;
		}
		view.setTag(url);
		synchronized (cache) {
			if (cache.containsKey(url)) {
				view.setImageBitmap(cache.get(url));
				return;
			}
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					final Bitmap bitmap = HttpClient.downloadBitmap(context, url);
					synchronized (cache) {
						cache.put(url, bitmap);
					}
					view.post(new Runnable() {
						public void run() {
							if (url.equals(view.getTag())) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					ApiClient.log("ImageLoader", url + ": " + e);
				}
			}
		}).start();
	}

}
