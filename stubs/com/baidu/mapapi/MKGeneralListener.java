// Stand-in for the map SDK's listener interface (the SDK is not served by a registry here).
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);

}
