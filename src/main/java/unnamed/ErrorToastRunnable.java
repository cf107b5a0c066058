/*
 * Shows a WebView load error's description as a short toast, using the context of the client's web
 * view.
 */
package unnamed;

import android.widget.Toast;

/** Shows a WebView load error as a toast. */
final class ErrorToastRunnable implements Runnable {
	private final InnerWebViewClient client;
	private final String description;

	ErrorToastRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		// A toast needs a thread with a Looper, normally the UI thread.
		Toast.makeText(client.webView.context, description, Toast.LENGTH_SHORT).show();
	}
}
