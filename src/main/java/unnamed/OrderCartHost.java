package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopOrderCartView;

/** The cart's receiver block: loads the receivers and opens the list to choose one. */
public final class OrderCartHost implements View.OnClickListener {

	final WeShopOrderCartView view;

	public OrderCartHost(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		WeShopOrderCartView.getLoadingDialog(view).show();
		new Thread(new OrderCartReceiverRunnable(this)).start();
	}

}
