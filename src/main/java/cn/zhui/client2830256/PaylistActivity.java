package cn.zhui.client2830256;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActivityRef;
import unnamed.PayDialogDismissListener;
import unnamed.PayHandler;
import unnamed.PayResultData;

/**
 * Pays one of the user's orders with Alipay (action 200010, "TID=n"): the pay button asks the server
 * for the order's pay info and hands it to the payer; paid closes the screen with config.resultOk.
 */
public class PaylistActivity extends Activity {

	/** What the screen answers its caller. */
	public static class Config {
		public int resultOk = 1;
	}

	public final Config config = new Config();
	private ActionItem order;
	private PayResultData payInfo;
	private ProgressDialog loading;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		handler = new PayHandler(this);
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.paylist_title)).setText(order.title);
		findViewById(R.id.paylist_pay).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loading = new ProgressDialog(PaylistActivity.this);
				loading.setMessage(getString(R.string.ws_processorder));
				loading.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.ws_rejectok),
				        new PayDialogDismissListener(PaylistActivity.this));
				loading.show();
				new Thread(new ActivityRef(PaylistActivity.this)).start();
			}
		});
	}

	public void hideLoading() {
		if (loading != null) {
			loading.dismiss();
		}
	}

	/** The order being paid; its parameter names the trade id. */
	public static ActionItem getOrder(PaylistActivity a) {
		return a.order;
	}

	public static PayResultData getPayInfo(PaylistActivity a) {
		return a.payInfo;
	}

	public static void setPayInfo(PaylistActivity a, PayResultData info) {
		a.payInfo = info;
	}

	public static Handler getHandler(PaylistActivity a) {
		return a.handler;
	}

}
