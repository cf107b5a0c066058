package cn.zhui.client2830256;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONArray;

import java.util.ArrayList;

import unnamed.PayTypeItem;

/** Pays a placed order (extras toUID, TID, PayTypeList): lists the pay types the server offers. */
public class WeShopPayActivity extends Activity {

	public ArrayList payTypes = new ArrayList();
	private long tid;
	private long toUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tid = getIntent().getLongExtra("TID", 0);
		toUid = getIntent().getLongExtra("toUID", 0);
		try {
			JSONArray types = new JSONArray(getIntent().getStringExtra("PayTypeList"));
			for (int i = 0; i < types.length(); i++) {
				payTypes.add(new PayTypeItem(this, types.getJSONObject(i).getString("title"),
				        types.getJSONObject(i).getInt("typeId")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static long getTid(WeShopPayActivity a) {
		return a.tid;
	}

	public static long getToUid(WeShopPayActivity a) {
		return a.toUid;
	}

}
