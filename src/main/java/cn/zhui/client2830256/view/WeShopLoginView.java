/*
 * A phone login page. The send-code, login and two link buttons each get an outside listener that
 * is given this view. The static accessors give those listeners the activity, the phone and code
 * fields, the send button, a main-thread handler and the input method manager. showSendCodeResult
 * shows a message with an OK button.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionFirstClickListener;
import unnamed.ActionSecondClickListener;
import unnamed.DismissNoopClickListener;
import unnamed.LoginClickListener2;
import unnamed.LoginSendCodeClickListener;

/** The shop's login by phone: a code is sent by text message and typed back. */
public class WeShopLoginView extends LinearLayout {

	private final BaseActivity activity;
	/**
	 * The main looper makes posted work run on the UI thread, whichever thread posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// A fixed id lets the page be found by id in the view tree.
		setId(R.id.weshop_login_page);
		setOrientation(VERTICAL);
		// attachToRoot is true, so the inflated children join this view and the findViewById calls
		// below can reach them.
		LayoutInflater.from(activity).inflate(R.layout.weshop_login, this, true);
		findViewById(R.id.weshop_login_send_code).setOnClickListener(new LoginSendCodeClickListener(this));
		findViewById(R.id.weshop_login_button).setOnClickListener(new LoginClickListener2(this));
		findViewById(R.id.weshop_login_link1).setOnClickListener(new ActionFirstClickListener(this));
		findViewById(R.id.weshop_login_link2).setOnClickListener(new ActionSecondClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView v) {
		return v.activity;
	}

	public static EditText getPhoneField(WeShopLoginView v) {
		// The field is looked up on each call rather than cached.
		return (EditText) v.findViewById(R.id.weshop_login_phone);
	}

	public static EditText getCodeField(WeShopLoginView v) {
		return (EditText) v.findViewById(R.id.weshop_login_code);
	}

	public static TextView getSendCodeButton(WeShopLoginView v) {
		return (TextView) v.findViewById(R.id.weshop_login_send_code);
	}

	public static Handler getHandler(WeShopLoginView v) {
		return v.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Shows why no code could be sent. */
	public static void showSendCodeResult(WeShopLoginView v, BaseActivity activity, String message) {
		// The dialog is built on the activity passed in, not on v's activity.
		new AlertDialog.Builder(activity).setMessage(message)
		        .setPositiveButton(R.string.ok, new DismissNoopClickListener(v)).show();
	}

}
