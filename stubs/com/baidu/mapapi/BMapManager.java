// Stand-in for the map SDK's manager: it checks the key and the network and tells the listener.
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager {

	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	/**
	 * An empty key is refused with a permission code other than 0 (300), any other key
	 * passes with code 0; no network gives network code 2.
	 */
	public boolean init(String key, MKGeneralListener listener) {
		NetworkInfo info = ((ConnectivityManager) context
		        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			listener.onGetNetworkState(2);
		}
		if (key == null || key.length() == 0) {
			listener.onGetPermissionState(300);
			return false;
		}
		listener.onGetPermissionState(0);
		return true;
	}

	public void destroy() {
	}

}
