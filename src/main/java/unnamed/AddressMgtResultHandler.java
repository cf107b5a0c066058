/*
 * Reloads the management view's addresses when a screen started with request code 60234 finishes
 * with result code 10003. AddressSubmitTask sets that code after an add, and AddressReloadTask
 * after an update; other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultHandler implements ActivityResultListener {
	private WeShopReceiverAddressMgtView view;

	public AddressMgtResultHandler(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10003) 
			WeShopReceiverAddressMgtView.reloadAddresses(view);
	}
}
