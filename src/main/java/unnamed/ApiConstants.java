package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client2830256.R;

/**
 * Where the backend is and what every request carries: the server root (a string resource), the
 * script extension and the common query parameters with the login string.
 */
public class ApiConstants {

	public static String loginStr = "";
	public static String pageExtension = "aspx";

	public static String getServerUrl(Context context, String path) {
		return context.getString(R.string.server_url) + path;
	}

	public static String getCommonParams(Context context) {
		return "&LoginStr=" + Uri.encode(loginStr) + "&AppID=" + context.getPackageName();
	}

}
