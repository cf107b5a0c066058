/*
 * Small stateless helpers: a short hex cache key from a URL's hash, a check for a connected active
 * network, and JPEG encoding of a bitmap.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtil {

	/** A file-name-safe key for a URL. */
	public static String cacheKey(String url) {
		// Different URLs can share a hash and so a key; "a" hashes to 97, giving "61".
		return Integer.toHexString(url.hashCode());
	}

	public static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
		        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A null info means no active network, which counts as offline.
		return info != null && info.isConnected();
	}

	/** The bitmap as JPEG bytes; recycle frees the bitmap afterwards. */
	public static byte[] toJpeg(android.graphics.Bitmap bitmap, boolean recycle) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// 85 is the JPEG quality on a 0 to 100 scale.
		bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, out);
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}

}
