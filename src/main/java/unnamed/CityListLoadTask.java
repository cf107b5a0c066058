/*
 * On a worker thread, fetches the region list from ApiClient.getCityList and, when it has entries,
 * opens the picker. The result goes in a Bundle as "cityListInfo" with level 0, beside an
 * ActionItem of type 200005. The picker starts with request code 60234, so CityPickerResultHandler
 * can read the chosen regions. An empty list, a failed status or an exception each lead to an
 * error dialog posted to the view's UI handler. The progress dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

final class CityListLoadTask implements Runnable
{
	final CitySelectClickListener owner;
	
	CityListLoadTask(CitySelectClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
    {
		try
		{
			CityListInfo result = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(owner.view), 1);
			if (result.status.success)
			{
				if (result.hasData)
				{
					Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(owner.view), BaseActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("cityListInfo", result);
					bundle.putInt("level", 0);
					intent.putExtras(bundle);
					ActionItem item = new ActionItem();
					item.actionType = 200005;
					intent.putExtra("ActionItem", item);
					WeShopReceiverAddressAddView.getActivity(owner.view).startActivityForResult(intent, 60234);
				}
				else
					WeShopReceiverAddressAddView.getUiHandler(owner.view).post(new NotifyCityLoadFailureRunnable(this));
			}
			else
				WeShopReceiverAddressAddView.getUiHandler(owner.view).post(new ShowCityListResultRunnable(this, result));
			owner.view.progressDialog.dismiss();
		}
		catch(final Exception e)
		{
			owner.view.progressDialog.dismiss();
			e.printStackTrace();
			WeShopReceiverAddressAddView.getUiHandler(owner.view).post(new Runnable() { public void run() {
				WeShopReceiverAddressAddView.showErrorDialog(owner.view, WeShopReceiverAddressAddView.getActivity(owner.view), WeShopReceiverAddressAddView.getActivity(owner.view).getString(R.string.network_error) + e.getMessage());
			} });
		}
    }
}
