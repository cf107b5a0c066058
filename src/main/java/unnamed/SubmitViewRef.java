package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

/** The order page's submit button: places the order in the background. */
public final class SubmitViewRef implements View.OnClickListener {

	final WeShopOrderSubmitView view;

	public SubmitViewRef(WeShopOrderSubmitView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		WeShopOrderSubmitView.getProgressDialog(view).show();
		new Thread(new SubmitOrderTask(this)).start();
	}

}
