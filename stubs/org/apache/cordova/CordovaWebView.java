// Stand-in for the PhoneGap (Cordova) SDK's web view: a plain WebView that carries its plug-in manager.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CordovaWebView extends WebView {

	public final PluginManager pluginManager;

	public CordovaWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient());
		pluginManager = new PluginManager(this, context);
	}

}
