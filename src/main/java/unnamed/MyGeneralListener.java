package unnamed;

import android.widget.Toast;

import cn.zhui.client2830256.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Map SDK listener that logs every reported code and shows a long toast.
 */
public final class MyGeneralListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int error) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is "+ error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376),
				Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onGetPermissionState(int iError) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is "+ iError);
		// Only code 0 shows the toast and clears permissionGranted. Other codes are only logged.
		if (iError == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376),
					Toast.LENGTH_LONG).show();
			MyApplication.instance.permissionGranted=false;
		}
	}
}
