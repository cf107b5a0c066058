/*
 * Progress dialog preset with the loading string; the user cannot cancel it, so it stays until
 * code dismisses it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2830256.R;

/** The "loading" dialog shown while a request runs. */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setMessage(context.getString(R.string.loading));
		setCancelable(false);
	}

	/**
	 * Factory with the same effect as calling the constructor.
	 */
	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

}
