/*
 * Shipment tracking. The constructor shows a loading dialog and fetches the shipment list on a new
 * thread. The JSON reply is parsed on the UI thread into ActionItems, which are drawn as tabs, and
 * then the first tab is clicked through its LogisticItemClickListener. With no shipments, the
 * dialog closes and the StatusInfo message is shown. The date fields, date format, adapter and
 * elapsed-time view are exposed to outside code through static accessors.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ApiConstants;
import unnamed.DialogDismissClickListener;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticTimelineAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shipment tracking (action 200006): a tab for each of the user's shipments, and the tracking
 * timeline of the selected one.
 */
public class WeShopLogisticView extends LinearLayout {

	private BaseActivity activity;
	private Dialog loadingDialog;
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * SimpleDateFormat keeps mutable state and this instance is shared, so it should be used from
	 * one thread at a time.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private int year;
	private int month;
	private int day;
	private LogisticTimelineAdapter adapter;
	private TextView elapsedView;
	private LinearLayout tabs;
	/**
	 * loadTabs appends to this list instead of replacing it.
	 */
	private List<ActionItem> items = new ArrayList<ActionItem>();

	public WeShopLogisticView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_logistic, this);
		tabs = (LinearLayout) findViewById(R.id.ws_logistic_tabs);
		elapsedView = (TextView) findViewById(R.id.ws_logistic_elapsed);
		loadingDialog = new LoadingDialog(activity);
		adapter = new LogisticTimelineAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.ws_logistic_list)).setAdapter(adapter);
		// Shown before the fetch starts. It is closed here only on failure or when there are no
		// shipments.
		loadingDialog.show();
		new Thread(new Runnable() {
			public void run() {
				loadTabs();
			}
		}).start();
	}

	/** Loads the user's shipments, one tab each, and selects the first. */
	void loadTabs() {
		try {
			String url = ApiConstants.getServerUrl(activity, "/weshop/order/WsShipments."
			        + ApiConstants.pageExtension + "?" + ApiConstants.getCommonParams(activity));
			// A reply that is not valid JSON throws here and ends in the catch.
			final JSONObject reply = new JSONObject(HttpClient.request(activity, url, 0, true, false));
			handler.post(new Runnable() {
				public void run() {
					JSONArray list = reply.optJSONArray("shipments");
					// The null check is in the loop condition, so a missing "shipments" array just
					// yields no items.
					for (int i = 0; list != null && i < list.length(); i++) {
						items.add(new ActionItem(list.optJSONObject(i)));
					}
					// Draws the tabs with the first one highlighted before it is clicked.
					refresh(items, 0);
					if (items.size() > 0) {
						// Runs the first tab's listener as if it were tapped; the loading dialog
						// is left open on this path.
						tabs.getChildAt(0).performClick();
					} else {
						loadingDialog.dismiss();
						showError(WeShopLogisticView.this, activity, reply.optJSONObject("StatusInfo").optString("message"));
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss();
		}
	}

	/** Redraws the tabs, the selected one highlighted. */
	public void refresh(List<ActionItem> items, int selectedIndex) {
		// Clearing first means a redraw with a new index never duplicates tabs.
		tabs.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			TextView tab = new TextView(activity);
			tab.setText(items.get(i).title);
			tab.setPadding(16, 16, 16, 16);
			// Only the selected index is colored; refresh(items, 2) highlights the third tab.
			tab.setBackgroundColor(i == selectedIndex ? Color.parseColor("#2E7D32") : Color.TRANSPARENT);
			// Each listener receives the whole list along with its own item.
			tab.setOnClickListener(new LogisticItemClickListener(this, items, items.get(i)));
			tabs.addView(tab);
		}
	}

	/**
	 * Returns the first item marked selected, or 0 when none is marked or the list is empty.
	 */
	public static int getSelectedIndex(WeShopLogisticView v) {
		for (int i = 0; i < v.items.size(); i++) {
			if (v.items.get(i).selected) {
				return i;
			}
		}
		return 0;
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Dialog getLoadingDialog(WeShopLogisticView v) {
		return v.loadingDialog;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static DateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static int getYear(WeShopLogisticView v) {
		return v.year;
	}

	public static void setYear(WeShopLogisticView v, int year) {
		v.year = year;
	}

	public static int getMonth(WeShopLogisticView v) {
		return v.month;
	}

	public static void setMonth(WeShopLogisticView v, int month) {
		v.month = month;
	}

	public static int getDay(WeShopLogisticView v) {
		return v.day;
	}

	public static void setDay(WeShopLogisticView v, int day) {
		v.day = day;
	}

	public static LogisticTimelineAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static TextView getElapsedView(WeShopLogisticView v) {
		return v.elapsedView;
	}

	public static void showError(WeShopLogisticView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.errortitle)
		        .setMessage(message).setNeutralButton(R.string.back, new DialogDismissClickListener(v)).show();
	}

}
