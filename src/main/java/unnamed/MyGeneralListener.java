package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Map SDK listener that logs every reported code and shows a long toast for a network error or a
 * refused key.
 */
public final class MyGeneralListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int error) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is "+ error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376),
				Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onGetPermissionState(int error) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is "+ error);
		// Code 0 is a key that passed; any other code shows the toast and clears permissionGranted.
		if (error != 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376),
					Toast.LENGTH_LONG).show();
			MyApplication.instance.permissionGranted=false;
		}
	}
}
