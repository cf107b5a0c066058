// Stand-in for the PhoneGap (Cordova) SDK's plug-in manager: a service is a class loaded by its name,
// made with the activity and handed to the page's scripts under the service's name.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;

public class PluginManager {

	private final WebView webView;
	private final Context context;
	private final HashMap<String, Object> services = new HashMap<String, Object>();

	PluginManager(WebView webView, Context context) {
		this.webView = webView;
		this.context = context;
	}

	public void addService(String service, String className) {
		try {
			Object plugin = Class.forName(className).getConstructor(Context.class).newInstance(context);
			services.put(service, plugin);
			webView.addJavascriptInterface(plugin, service);
		} catch (Exception e) {
			throw new IllegalArgumentException("no plug-in " + className, e);
		}
	}

	public Object getService(String service) {
		return services.get(service);
	}

}
