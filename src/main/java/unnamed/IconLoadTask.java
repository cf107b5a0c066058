/*
 * Background task that fetches one icon bitmap and shows it in an image view. doInBackground hands
 * its parameters to loadIcon, which uses only the first URL. onPostExecute shows a non-null
 * result, marks the activity as having icons and, in mode 0, attaches a click handler. The icon
 * latch is counted down whether or not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2830256.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	/**
	 * Shared with IconClickListener, which launches the first entry.
	 */
	ArrayList items;
	final HtmlModeActivity activity;
	private Context context;

	private ImageView imageView;

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		this.activity=activity;
		this.context=context;
		this.imageView=imageView;
		this.items=items;
	}

	// loads the icon from the local cache file, or downloads, scales and caches it
	private Bitmap loadIcon(String...urls) {
		Bitmap bitmap = null;
		try
		{
			String url = urls[0];
			String filename = "ZHUI_ICONCACHE_"+AppUtil.cacheKey(url)+".png";
			if (this.activity.getFileStreamPath(filename).exists()) {
				bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(filename).getAbsolutePath());
			}
			else {
				Bitmap newbitmap = HttpClient.downloadBitmap(context, url);
				int bh = newbitmap.getHeight();
				int bw = newbitmap.getWidth();
				// The width is 60% of the display width, and the height keeps the source aspect
				// ratio. For example, a 720-pixel display and a 200x100 download give 432x216.
				int newWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth()*60/100;
				int newHeight = newWidth * bh / bw;
				bitmap = Bitmap.createScaledBitmap(newbitmap, newWidth, newHeight, true);
				newbitmap.recycle();
				FileOutputStream fos = this.activity.openFileOutput(filename, Context.MODE_PRIVATE);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				} finally {
					fos.close();
				}
			}
		}
		catch(Exception e) {
			// Any failure is printed. A failed download leaves bitmap null, while a failed write
			// leaves it holding the scaled image.
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[])params);
	}

	@Override
	protected final void onPostExecute(Object result1) {
		Bitmap result = (Bitmap) result1;
		if(result!=null) {
			this.imageView.setImageBitmap(result);
			if(activity.config.mode==0) {
				this.imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setHasIcons(this.activity, true);
		}
		HtmlModeActivity.getIconLatch().countDown();
	}
}
