package cn.zhui.client2830256.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;

import java.util.Stack;

/** The WebView content pages show in: it records the pages visited and the last page's title. */
public class InnerWebView extends WebView {

	public Handler mHandler = new Handler(Looper.getMainLooper());
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public String OrgTitle = "";
	public Context context;

	public InnerWebView(Context context) {
		super(context);
		this.context = context;
		CookieSyncManager.createInstance(context);
		// images load once the page is laid out (InnerWebViewClient.onPageFinished)
		getSettings().setBlockNetworkImage(true);
		setWebViewClient(new InnerWebViewClient(this));
	}

	/** Back: leaves the page last recorded for the one before it; false when none was followed. */
	public boolean back() {
		if (historyback.isEmpty()) {
			return false;
		}
		historyback.pop();
		goBack();
		return true;
	}

}
