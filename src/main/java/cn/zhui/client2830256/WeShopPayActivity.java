/*
 * Pays a placed order. onCreate reads the order ids from the extras and parses the PayTypeList
 * JSON into PayTypeItem rows for the adapter. The helper classes (PayResultHandler,
 * DownloadHandler, PayActivityHolder and the click listeners) reach the screen's state through the
 * static accessors. A result arriving with request code 0, or a resume after
 * setWebPayStarted(true), leads to PayActivityHolder.ask. Card payment depends on a separate
 * package. checkPayPlugin reports whether it is present, showDownloadDialog offers a download,
 * progress reaches the UI thread as empty messages, and installApk hands the file to the
 * installer.
 */
package cn.zhui.client2830256;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.DismissListener;
import unnamed.DownloadClickListener;
import unnamed.DownloadHandler;
import unnamed.OrderPayResponse;
import unnamed.PayActivityHolder;
import unnamed.PayResultHandler;
import unnamed.PayTypeAdapter;
import unnamed.PayTypeItem;

/**
 * Pays a placed order (extras toUID, TID, PayTypeList; TIDs and RequestCode optional): lists the pay
 * types the server offers. After paying outside the app it asks whether the payment is done.
 */
public class WeShopPayActivity extends Activity {

	/** The package of the ChinaUMS card payment plug-in. */
	static final String UMS_PACKAGE = "com.hxcr.umspay";

	public int fileSize;
	public int downloadedSize;
	public String downloadDir;
	/**
	 * A raw list of PayTypeItem rows. It is filled in onCreate before the adapter is built.
	 */
	public ArrayList payTypes = new ArrayList();
	private long tid;
	private String tids;
	private long toUid;
	private int requestCode;
	private ProgressDialog progressDialog;
	private ProgressDialog downloadDialog;
	private OrderPayResponse orderPayResponse;
	private boolean webPayStarted;
	private boolean payPluginInstalled;
	private Handler handler;
	private DownloadHandler downloadHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		handler = new PayResultHandler(this);
		// Bound to the main looper explicitly, so sendDownloadMessage can be called from any
		// thread and the message is still handled on the UI thread.
		downloadHandler = new DownloadHandler(this, Looper.getMainLooper());
		// The cache directory is private to the app and needs no storage permission.
		downloadDir = getCacheDir().getPath();
		tid = getIntent().getLongExtra("TID", 0);
		// Without a "TIDs" extra, the single TID is used as text: TID 1234 gives "1234", and a
		// missing TID gives "0".
		tids = getIntent().hasExtra("TIDs") ? getIntent().getStringExtra("TIDs") : String.valueOf(tid);
		toUid = getIntent().getLongExtra("toUID", 0);
		// This default is used when the caller passed no "RequestCode" extra.
		requestCode = getIntent().getIntExtra("RequestCode", 60234);
		// Any exception here, such as a missing extra, bad JSON, or an entry without "title" or
		// "typeId", ends the loop. Rows added before it stay, the rest are dropped, and the list
		// may end up empty.
		try {
			JSONArray types = new JSONArray(getIntent().getStringExtra("PayTypeList"));
			for (int i = 0; i < types.length(); i++) {
				payTypes.add(new PayTypeItem(this, types.getJSONObject(i).getString("title"),
				        types.getJSONObject(i).getInt("typeId")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.ws_pay_title)).setText(getString(R.string.ws_pay_order, tid));
		((ListView) findViewById(R.id.ws_pay_list)).setAdapter(new PayTypeAdapter(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before asking, so one return from a web payment leads to one
		// question.
		if (webPayStarted) {
			webPayStarted = false;
			new PayActivityHolder(this).ask(1);
		}
	}

	@Override
	protected void onActivityResult(int request, int resultCode, Intent data) {
		super.onActivityResult(request, resultCode, data);
		// Only request code 0 is answered; other results go no further than the superclass.
		if (request == 0) {
			new PayActivityHolder(this).ask(resultCode);
		}
	}

	public void dismissProgress() {
		// The dialog is null until setProgressDialog runs.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/** Offers to download the card payment plug-in. */
	public void showDownloadDialog() {
		// OK hands the choice to DownloadClickListener and cancel to DismissListener.
		new AlertDialog.Builder(this).setTitle(R.string.ws_alert).setMessage(R.string.ws_need_umspay)
		        .setPositiveButton(R.string.ws_ok, new DownloadClickListener(this))
		        .setNegativeButton(R.string.ws_rejectok, new DismissListener(this)).show();
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity a) {
		return a.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.downloadDialog = dialog;
	}

	/** Tells the UI thread how the download goes: 0 started, 1 progress, 2 done. */
	public static void sendDownloadMessage(WeShopPayActivity a, int what) {
		// Sends only the "what" code; DownloadHandler decides what each code does.
		a.downloadHandler.sendEmptyMessage(what);
	}

	/** Hands the downloaded package to the system installer. */
	public static void installApk(WeShopPayActivity a, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The path is wrapped as a file: URI and labelled with the package-archive MIME type, so
		// the system offers its installer.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		a.startActivity(intent);
	}

	public static Handler getHandler(WeShopPayActivity a) {
		return a.handler;
	}

	public static OrderPayResponse getOrderPayResponse(WeShopPayActivity a) {
		return a.orderPayResponse;
	}

	public static void setOrderPayResponse(WeShopPayActivity a, OrderPayResponse response) {
		a.orderPayResponse = response;
	}

	public static long getTid(WeShopPayActivity a) {
		return a.tid;
	}

	public static String getTids(WeShopPayActivity a) {
		return a.tids;
	}

	public static long getToUid(WeShopPayActivity a) {
		return a.toUid;
	}

	/** The request code the screen was started with (60235: return 60235 when paid). */
	public static int getRequestCode(WeShopPayActivity a) {
		return a.requestCode;
	}

	public static void setProgressDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	public static void setWebPayStarted(WeShopPayActivity a, boolean started) {
		a.webPayStarted = started;
	}

	public static void setPayPluginInstalled(WeShopPayActivity a, boolean installed) {
		a.payPluginInstalled = installed;
	}

	public static boolean isPayPluginInstalled(WeShopPayActivity a) {
		return a.payPluginInstalled;
	}

	/** Whether the card payment plug-in is installed. */
	public static boolean checkPayPlugin(WeShopPayActivity a, Context context, String desc) {
		try {
			// Throws NameNotFoundException when the package is absent. The result is not stored
			// here; callers keep it through setPayPluginInstalled. desc appears only in the log
			// line.
			context.getPackageManager().getPackageInfo(UMS_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			ApiClient.log("WeShopPayActivity", desc + ": plug-in not installed");
			return false;
		}
	}

}
