package cn.zhui.client2830256;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ItemLauncher;

/** The app's plug-in for PhoneGap pages: a page's script opens an action item of the app. */
public class PhoneGapZhuiPlugin {

	private final Context context;

	public PhoneGapZhuiPlugin(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void open(String actionItem) throws JSONException {
		ItemLauncher.launch(context, new ActionItem(new JSONObject(actionItem)), null);
	}

}
