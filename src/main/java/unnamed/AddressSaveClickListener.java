/*
 * Validates the add/edit address form and, once every check passes, starts AddressSubmitTask on a
 * new thread. Checks run in a fixed order: region, street, name, mobile, then post code. The first
 * failure shows a short toast and stops. Each text field that passes is copied into the view's
 * ReceiverInfo before the next check, so a rejected attempt can leave earlier fields already
 * updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener
{
	final WeShopReceiverAddressAddView view;
	
	public AddressSaveClickListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Province, city and district must each hold a nonzero id, and zero counts as not chosen.
		// CityPickerResultHandler sets these ids from the picker result.
		boolean checkedCity = WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId != 0 && WeShopReceiverAddressAddView.getReceiverInfo(view).cityId != 0 && WeShopReceiverAddressAddView.getReceiverInfo(view).districtId != 0;
		if (!checkedCity)
		{
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), 2131165599, Toast.LENGTH_SHORT).show();
		}	
		else if(WeShopReceiverAddressAddView.getAddressEdit(view).getText().length() == 0){
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), 2131165600, Toast.LENGTH_SHORT).show();
		}
		else
		{
			WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressEdit(view).getText().toString();
			if(WeShopReceiverAddressAddView.getNameEdit(view).getText().length() == 0){
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), 2131165601, Toast.LENGTH_SHORT).show();
			}
			else
			{
				WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getNameEdit(view).getText().toString();
				if(WeShopReceiverAddressAddView.getMobileEdit(view).getText().length() == 0){
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), 2131165602, Toast.LENGTH_SHORT).show();
				}
				else
				{
					WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(view).getText().toString();
					if(WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().length() == 0){
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), 2131165603, Toast.LENGTH_SHORT).show();
					}
					else
					{
						WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().toString();
						// Builds the space-joined form that AddressDetailResultHandler splits back
						// into four parts. For example, province P, city C, district D and street
						// "1 Main St" give "P C D 1 Main St".
						WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(view).getText() + " " + 
									 WeShopReceiverAddressAddView.getCityText(view).getText() + " " + 
									 WeShopReceiverAddressAddView.getDistrictText(view).getText() + " " + 
									 WeShopReceiverAddressAddView.getReceiverInfo(view).address;
						WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(view);
						
						// AddressSubmitTask dismisses this dialog when its request finishes or
						// throws.
						view.progressDialog.show();
						new Thread(new AddressSubmitTask(this)).start();
					}
				}
			}
		}
	}
}
