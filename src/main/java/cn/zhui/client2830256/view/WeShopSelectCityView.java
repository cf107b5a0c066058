/*
 * Shows one level of the region list as plain text rows and leads the user down the levels,
 * carrying along the regions picked so far. The CityListInfo, the level and the "preCity" path
 * come from the launching intent. A tap appends the tapped region to a copy of that path. Below
 * level 2 it fetches that region's children on a new thread and opens another instance of this
 * screen at level + 1. At level 2, or when a region has no children, it ends the screen with the
 * path. SelectCityResultHandler receives the results of the deeper screens.
 */
package cn.zhui.client2830256.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zhui.client2830256.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CityItem;
import unnamed.CityListInfo;
import unnamed.SelectCityResultHandler;

import java.util.ArrayList;

/**
 * One level of the region picker (action 200005): provinces (level 0), cities, districts. A tap
 * opens the next level, or at the last level returns the chosen regions with 10000 as "preCity".
 */
public class WeShopSelectCityView extends ListView {

	private BaseActivity activity;
	private CityListInfo cityListInfo;
	private int level;
	private ArrayList<CityItem> chosen;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		Intent intent = activity.getIntent();
		cityListInfo = (CityListInfo) intent.getSerializableExtra("cityListInfo");
		level = intent.getIntExtra("level", 0);
		// The extra is absent when nothing has been picked yet; an empty list lets pick copy and
		// extend it all the same.
		chosen = intent.getParcelableArrayListExtra("preCity");
		if (chosen == null) {
			chosen = new ArrayList<CityItem>();
		}
		ArrayList<String> names = new ArrayList<String>();
		// Row positions match the indices of cityListInfo.cities, which onItemClick relies on.
		for (CityItem city : cityListInfo.cities) {
			names.add(city.name);
		}
		setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pick(cityListInfo.cities.get(position));
			}
		});
		activity.addActivityResultListener(new SelectCityResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	void pick(CityItem city) {
		// Copied, so this screen's own path stays unchanged: chosen [province] plus a tapped city
		// gives [province, city].
		final ArrayList<CityItem> path = new ArrayList<CityItem>(chosen);
		path.add(city);
		// Levels run 0, 1, 2, so a tap at level 2 finishes without asking the server.
		if (level >= 2) {
			finishWith(path);
			return;
		}
		final int parentId = city.id;
		new Thread(new Runnable() {
			public void run() {
				try {
					CityListInfo next = ApiClient.getCityList(activity, parentId);
					// A region with no children ends the pick at this level instead of opening an
					// empty list.
					if (!next.hasData) {
						finishWith(path);
						return;
					}
					Intent intent = new Intent(activity, BaseActivity.class);
					intent.putExtra("cityListInfo", next);
					// Level 0 opens level 1, and level 1 opens level 2, which is the last.
					intent.putExtra("level", level + 1);
					intent.putParcelableArrayListExtra("preCity", path);
					ActionItem item = new ActionItem();
					item.actionType = 200005;
					intent.putExtra("ActionItem", item);
					// Request code 60234; the deeper screen's result comes back through the
					// listener registered in the constructor.
					activity.startActivityForResult(intent, 60234);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	void finishWith(ArrayList<CityItem> path) {
		Intent data = new Intent();
		data.putParcelableArrayListExtra("preCity", path);
		activity.setResult(10000, data);
		activity.finish();
	}

}
