/*
 * Applies the regions chosen in the picker to the add/edit form when it returns with request code
 * 60234 and result code 10000. The "preCity" list is stored in the view and read by position:
 * entry 0 sets the province, 1 the city and 2 the district. Each entry fills both the label and
 * the matching id in ReceiverInfo.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

public final class CityPickerResultHandler implements ActivityResultListener
{
	private WeShopReceiverAddressAddView view;
	
	public CityPickerResultHandler(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234 && resultCode == 10000)
		{
			WeShopReceiverAddressAddView.setSelectedCities(view, data.getParcelableArrayListExtra("preCity"));
			
			// A null or empty list changes nothing, and a shorter list fills only the leading
			// levels. For example, two entries set province and city but leave the district label
			// and id unchanged. AddressSaveClickListener then rejects the form if that id is still
			// zero.
			if(WeShopReceiverAddressAddView.getSelectedCities(view) != null && WeShopReceiverAddressAddView.getSelectedCities(view).size() > 0){
				WeShopReceiverAddressAddView.getProvinceText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).id;
				
				if(WeShopReceiverAddressAddView.getSelectedCities(view).size() > 1){
					WeShopReceiverAddressAddView.getCityText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).id;
					
					if(WeShopReceiverAddressAddView.getSelectedCities(view).size() > 2){
						WeShopReceiverAddressAddView.getDistrictText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).id;
					}
				}
			}
		}
	}

}
