/*
 * Downloads a package file on a background thread into the activity's download directory. It
 * records the total and downloaded byte counts on the activity and posts progress through
 * WeShopPayActivity.sendDownloadMessage: 0 before the first byte, 1 after each chunk, and 2 once
 * the file is complete.
 */
package unnamed;

import cn.zhui.client2830256.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	private DownloadClickListener owner;
	
	ApkDownloadThread(DownloadClickListener owner){
		this.owner = owner;
	}

	@Override
	public final void run() {
		try{
			URL url = new URL("http://116.228.21.162:9139/umspaysh/upload/QMJF.apk");
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			InputStream is = conn.getInputStream();
			
			// The content length becomes the divisor that DownloadHandler uses when it turns the
			// byte count into a percentage.
			owner.activity.fileSize = conn.getContentLength();
			
			File file = new File(owner.activity.downloadDir + "/umspay.apk");
			FileOutputStream fos = new FileOutputStream(file);
			
			byte[] buf = new byte[1024];
			// The count is reset before message 0 and then grows by each chunk's length; for
			// example, three full 1024-byte reads leave 3072.
			owner.activity.downloadedSize = 0;
			WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
			int ch = -1;
			while ((ch = is.read(buf)) != -1)
			{
				fos.write(buf, 0, ch);
				owner.activity.downloadedSize += ch;
				WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
			}
			is.close();
			fos.close();
		}catch(Exception e){
			e.printStackTrace();
			// A failed download is not installed: its dialog closes.
			WeShopPayActivity.getDownloadDialog(owner.activity).dismiss();
			return;
		}
		// Reached only when the copy loop ends without an exception, so message 2 means the whole
		// file was written and closed.
		WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}
}
