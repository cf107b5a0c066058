package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

/** The region row of the address form: loads the provinces and opens the picker. */
public final class CitySelectClickListener implements View.OnClickListener {

	final WeShopReceiverAddressAddView view;

	public CitySelectClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		view.progressDialog.show();
		new Thread(new CityListLoadTask(this)).start();
	}

}
