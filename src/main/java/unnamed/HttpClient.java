package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** GET requests to the backend; the reply's text or a decoded image. */
public class HttpClient {

	public static String request(Context context, String url, int retries, boolean post,
	        boolean encode) {
		try {
			return new String(read(url), "UTF-8");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static Bitmap downloadBitmap(Context context, String url) {
		try {
			byte[] data = read(url);
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	static byte[] read(String url) throws IOException {
		ApiClient.log("HttpClient", url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}

}
