package unnamed;

import cn.zhui.client2830256.view.WeShopOrderCartView;

/** Prices the cart again for its new receiver and hands the reply to the cart on the UI thread. */
final class ReceiverInfoUpdateRunnable implements Runnable {

	private OrderCartActivityResultListener owner;
	private ReceiverInfo info;

	ReceiverInfoUpdateRunnable(OrderCartActivityResultListener owner, ReceiverInfo info) {
		this.owner = owner;
		this.info = info;
	}

	public final void run() {
		try {
			final String reply = ApiClient.getCart(WeShopOrderCartView.getActivity(owner.view), info.id);
			WeShopOrderCartView.getActivity(owner.view).runOnUiThread(new Runnable() {
				public void run() {
					owner.callback.onCartLoaded(reply);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
