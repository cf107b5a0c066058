package unnamed;

import android.webkit.WebChromeClient;

import cn.zhui.client2830256.HtmlModeActivity;

/** Joins an HTML-mode activity to its listeners: the page's chrome and touch, the float buttons. */
public final class HtmlModeHolder {

	/** How the listeners reach the activity. */
	static final class Ref {
		final HtmlModeActivity activity;

		Ref(HtmlModeActivity activity) {
			this.activity = activity;
		}
	}

	final Ref host;
	final Ref activityRef;

	public HtmlModeHolder(HtmlModeActivity activity) {
		host = new Ref(activity);
		activityRef = host;
		activity.webView.setWebChromeClient(new HtmlFileChooserChromeClient(this, new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlTouchListener(this));
		HtmlModeActivity.getMenuFloatButton(activity).setOnTouchListener(new HtmlModeTopTouchListener(this));
		HtmlModeActivity.getBackFloatButton(activity).setOnTouchListener(new HtmlModeBottomTouchListener(this));
	}

}
