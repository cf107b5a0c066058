/*
 * Loads the splash icon off the UI thread and shows it in the given ImageView. doInBackground
 * reads the bitmap from a private-file cache, or downloads it, scales it and caches it.
 * onPostExecute sets the image, wires a click that launches the first item when splashType is 0,
 * and marks the icon as shown on the PhoneGap host. It counts down the icon latch whether or not
 * loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2830256.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
    final PhoneGap gap;
    private Context context;
    private ImageView imageView;
    /**
     * Handed to IconClickListener2, which launches only the first element.
     */
    @SuppressWarnings("rawtypes")
	ArrayList items;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.gap.config.splashType == 0) {
                this.imageView.setOnClickListener(new IconClickListener2(this));
            }
            PhoneGap.setIconShown(this.gap, true);
        }
        // Counted down outside the null check, so anything waiting on the icon latch is released
        // even when no bitmap could be loaded.
        PhoneGap.getIconLatch().countDown();
    }

    @SuppressWarnings("rawtypes")
	public IconLoadTask2(PhoneGap gap, Context context, ImageView imageView, ArrayList items) {
        this.gap = gap;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    // Loads the icon from the local cache, or downloads it, scales it to 60% of the screen width and caches it.
    @SuppressWarnings("deprecation")
	private Bitmap loadIcon(String... urls) {
        Bitmap bitmap = null;
        try {
            String url = urls[0];
            // The file name comes from AppUtil.cacheKey of the URL, so repeat loads of the same
            // URL reuse the same cached file.
            String cacheName = "ZHUI_ICONCACHE_" + AppUtil.cacheKey(url) + ".png";
            if (this.gap.getFileStreamPath(cacheName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.gap.getFileStreamPath(cacheName).getAbsolutePath());
            } else {
                Bitmap source = HttpClient.downloadBitmap(this.context, url);
                int height = source.getHeight();
                int width = source.getWidth();
                // Example: a 1080-pixel-wide display gives 648, and a 400x200 source then scales
                // to 648x324, which keeps the aspect ratio.
                int scaledWidth = this.gap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                bitmap = Bitmap.createScaledBitmap(source, scaledWidth, height * scaledWidth / width, true);
                source.recycle();
                FileOutputStream stream = this.gap.openFileOutput(cacheName, Context.MODE_PRIVATE);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                } finally {
                    stream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
