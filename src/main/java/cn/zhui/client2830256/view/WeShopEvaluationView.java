/*
 * Builds an order review form whose title shows the number after '=' in the ActionItem's
 * parameter, for example 123 from "TID=123". The add button opens the system image picker. Each
 * picked photo gets a key, is added to the adapter, and starts a PhotoUploadTask. Submit joins the
 * picIds of the non-null upload results, sends them with the typed text on a background thread,
 * and posts the outcome back to the UI thread. The static accessors expose the path map, handler,
 * adapter and result list to code outside the class.
 */
package cn.zhui.client2830256.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiConstants;
import unnamed.EvaluationPhoto;
import unnamed.EvaluationPhotoAdapter;
import unnamed.HttpClient;
import unnamed.PhotoUploadResult;
import unnamed.PhotoUploadTask;
import unnamed.ServerResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The review of an order (action 200008, "TID=<tid>" in its parameter): a text and photos, each
 * uploaded to the picture host as soon as it is picked.
 */
public class WeShopEvaluationView extends LinearLayout implements ActivityResultListener {

	/**
	 * Request code passed to startActivityForResult; onActivityResult ignores results that carry
	 * any other code.
	 */
	static final int PICK_PHOTO = 60236;

	private BaseActivity activity;
	private Handler handler = new Handler(Looper.getMainLooper());
	private EvaluationPhotoAdapter adapter;
	/**
	 * Photo key, which is the adapter position when the photo was picked, mapped to the path of
	 * the picked Uri.
	 */
	private Map<Integer, String> paths = new HashMap<Integer, String>();
	/**
	 * Filled only outside this class, through getUploadResults; submit skips null entries.
	 */
	private List uploaded = new ArrayList();
	private String param;

	public WeShopEvaluationView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_evaluation, this);
		// The cast needs the intent to carry an ActionItem. The parameter is used as-is at the
		// front of the submit query.
		param = ((ActionItem) activity.getIntent().getSerializableExtra("ActionItem")).actionParam;
		((TextView) findViewById(R.id.ws_eval_title)).setText(activity.getString(R.string.ws_eval_title,
		        Long.parseLong(param.substring(param.indexOf('=') + 1))));
		adapter = new EvaluationPhotoAdapter(activity);
		((ListView) findViewById(R.id.ws_eval_photos)).setAdapter(adapter);
		// Registering is what routes the picker's result back into onActivityResult.
		activity.addActivityResultListener(this);
		findViewById(R.id.ws_eval_add_photo).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
				WeShopEvaluationView.this.activity.startActivityForResult(pick, PICK_PHOTO);
			}
		});
		findViewById(R.id.ws_eval_submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit(((EditText) findViewById(R.id.ws_eval_text)).getText().toString());
			}
		});
	}

	/** A picked photo joins the list and is uploaded. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_PHOTO && resultCode == BaseActivity.RESULT_OK && data != null && data.getData() != null) {
			// The key is the count before the photo is added, so keys run 0, 1, 2 in pick order;
			// the third photo gets key 2.
			int key = adapter.getCount();
			// Stored before the upload starts, so getPhotoPath can find the path by key.
			paths.put(key, data.getData().getPath());
			adapter.add(new EvaluationPhoto(key, 1));
			new PhotoUploadTask(this, key).execute();
		}
	}

	/** Sends the review with the uploaded photos' ids. */
	void submit(final String text) {
		final StringBuilder pics = new StringBuilder();
		// With picIds 7 and 9 and one null result, pics becomes "7,9". The separator is added only
		// after the first id.
		for (Object result : uploaded) {
			if (result != null) {
				pics.append(pics.length() > 0 ? "," : "").append(((PhotoUploadResult) result).picId);
			}
		}
		// The request runs off the UI thread. The toast and finish are posted through the
		// main-looper handler because views must be touched on the UI thread.
		new Thread(new Runnable() {
			public void run() {
				try {
					// The text is Uri-encoded because it can hold spaces and '&'. The PicIds are
					// appended unencoded.
					String url = ApiConstants.getServerUrl(activity, "/weshop/order/WsEvaluationAdd."
					        + ApiConstants.pageExtension + "?" + param + "&Content=" + android.net.Uri.encode(text)
					        + "&PicIds=" + pics + ApiConstants.getCommonParams(activity));
					final ServerResponse reply = new ServerResponse(HttpClient.request(activity, url, 0, true, false));
					handler.post(new Runnable() {
						public void run() {
							Toast.makeText(activity, reply.result.success ? activity.getString(R.string.ws_eval_sent)
							        : reply.result.message, Toast.LENGTH_SHORT).show();
							if (reply.result.success) {
								activity.finish();
							}
						}
					});
				} catch (Exception e) {
					// A failed request is only logged: no toast appears and the page stays open.
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** The file path of the photo with the key. */
	public static String getPhotoPath(WeShopEvaluationView v, int key) {
		return v.paths.get(key);
	}

	/** The activity showing the page. */
	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	/** The handler of the UI thread. */
	public static Handler getHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	/** The photos' adapter. */
	public static EvaluationPhotoAdapter getAdapter(WeShopEvaluationView v) {
		return v.adapter;
	}

	/** The upload results so far. */
	public static List getUploadResults(WeShopEvaluationView v) {
		return v.uploaded;
	}

}
