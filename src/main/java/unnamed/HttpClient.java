/*
 * Fetches URLs with HttpURLConnection and returns the bytes as UTF-8 text or as a decoded Bitmap;
 * both wrappers turn IOException into RuntimeException. read sends a GET with a 15 s connect
 * timeout and a 30 s read timeout, treats any status other than 200 as an error, and disconnects
 * in every case. upload builds the whole multipart body in memory, then streams it in chunks while
 * posting redraws for progress.
 */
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

	/**
	 * BitmapFactory returns null rather than throwing when the bytes are not an image, so callers
	 * can receive null.
	 */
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

	/**
	 * Posts the form's fields and the files as multipart/form-data and returns the reply's text. The
	 * photo's progress (0-100) is kept up to date and its adapter redrawn through the handler.
	 */
	public static String upload(Context context, String url, String form, UploadFile[] files,
	        android.os.Handler handler, final android.widget.BaseAdapter adapter, EvaluationPhoto photo)
	        throws IOException {
		String boundary = "----zhui" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Form text a=1&b=x%20y becomes fields a = "1" and b = "x y"; a pair with no '=' or
		// starting with '=' is skipped.
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.substring(0, eq)
				        + "\"\r\n\r\n" + android.net.Uri.decode(pair.substring(eq + 1)) + "\r\n").getBytes("UTF-8"));
			}
		}
		for (UploadFile file : files) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.fieldName
			        + "\"; filename=\"" + file.fileName + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n")
			        .getBytes("UTF-8"));
			// A file with null data is still sent, as an empty part.
			if (file.data != null) {
				body.write(file.data);
			}
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		ApiClient.log("HttpClient", "upload " + url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		// A fixed length lets the connection stream the body instead of buffering it, so the
		// progress below follows the real writes.
		conn.setFixedLengthStreamingMode(data.length);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try {
			java.io.OutputStream out = conn.getOutputStream();
			for (int sent = 0; sent < data.length;) {
				int n = Math.min(4096, data.length - sent);
				out.write(data, sent, n);
				sent += n;
				// Using long keeps sent * 99 from overflowing on large bodies. For a 10000-byte
				// body the first 4096 bytes give 40, and the last chunk gives 99.
				photo.progress = (int) (sent * 99L / data.length);
				// One redraw is posted per 4096-byte chunk, so the adapter is touched on the
				// handler's thread and not on this one.
				handler.post(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				reply.write(buf, 0, n);
			}
			in.close();
			return new String(reply.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

}
