/*
 * Loads a startup icon in the background and shows it in the given image view. The first URL
 * argument is looked up in a private file cache. On a miss, the bitmap is downloaded, scaled to
 * 60% of the screen width and saved as a PNG. The startup latch is counted down whether or not
 * loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.ImageView;

import cn.zhui.client2830256.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask3 extends AsyncTask {

	ArrayList items;
	final main activity;
    private ImageView imageView;
    private Context context;

    public IconLoadTask3(main activity, Context context, ImageView imageView,
            ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    protected final Object doInBackground(Object[] args) {
        return loadIcon((String[]) args);
    }

    protected final void onPostExecute(Object data) {
        Bitmap bitmap = (Bitmap) data;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            
            // Only settings mode 0 makes the icon clickable, while the loaded flag is set whenever
            // a bitmap arrived.
            if (main.data(activity).settings.mode == 0) {
                imageView.setOnClickListener(new IconClickListener3(this));
            }
            
            main.setIconLoaded(activity, true);
        }

        // This sits outside the null check, so a failed load still counts toward the latch.
        main.startupLatch().countDown();
    }

    private Bitmap loadIcon(String... url) {
        Bitmap bitmap = null;
        
        try {
            String iconUrl = url[0];

            String cacheFile = "ZHUI_ICONCACHE_" + AppUtil.cacheKey(iconUrl) + ".png";

            if (activity.getFileStreamPath(cacheFile).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheFile)
                        .getAbsolutePath());
            } else {
                Bitmap original = HttpClient.downloadBitmap(context, iconUrl);
                
                int originalHeight = original.getHeight();
                int originalWidth = original.getWidth();
                
                Display screen = activity.getWindowManager().getDefaultDisplay();
                
                // scale to 60% of the screen width, keeping the aspect ratio
                int wantedWidth = screen.getWidth() * 60 / 100;
                // For example, a 480-pixel-wide screen gives a width of 288, and a 100x50 original
                // becomes 288x144. Integer division truncates any fraction.
                int wantedHeight = originalHeight * wantedWidth / originalWidth;
                
                bitmap = Bitmap.createScaledBitmap(original, wantedWidth, wantedHeight, true);
                
                original.recycle();
                
                FileOutputStream fos = activity.openFileOutput(cacheFile, Context.MODE_PRIVATE);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a failed download or cache write, is printed. The method then
            // returns whatever bitmap it had so far, which may be null.
            e.printStackTrace();
        }

        return bitmap;
    }

}
