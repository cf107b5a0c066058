/*
 * Saves the image in the background and reports through a toast on the UI thread. onPostExecute
 * shows the saved path when doInBackground returned one, and otherwise the error text it stored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client2830256.ImageViewerActivity;
import cn.zhui.client2830256.R;

import java.io.File;
import java.io.FileOutputStream;

/** Downloads the viewer's image, saves it in the app's pictures folder and says where. */
final class ImageDownloadTask extends AsyncTask<Object, Void, String> {

	private ImageViewerActivity activity;
	private String url;
	private String error;

	ImageDownloadTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected String doInBackground(Object... params) {
		String state = Environment.getExternalStorageState();
		// Without mounted external storage nothing is downloaded, and the message ends with the
		// state string, such as removed.
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			error = activity.getString(R.string.storage_unavailable) + state;
			return null;
		}
		try {
			Bitmap bitmap = HttpClient.downloadBitmap(activity, url);
			// The file name is the last path segment with any query cut off, so b.jpg?w=1 is saved
			// as b.jpg. The bytes are always written as PNG, whatever the extension.
			String name = url.substring(url.lastIndexOf('/') + 1);
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
			        (name.contains("?") ? name.substring(0, name.indexOf('?')) : name));
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			error = String.valueOf(e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		Toast.makeText(activity, path != null ? activity.getString(R.string.form_image_saved, path)
		        : error, Toast.LENGTH_LONG).show();
	}

}
