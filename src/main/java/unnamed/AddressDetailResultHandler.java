/*
 * Refreshes the address detail view when an edit screen returns with request code 60234 and result
 * code 10001. It stores the returned ReceiverInfo extra in the view, then fills the province,
 * city, district, street, name, mobile and post-code fields from it.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultHandler implements ActivityResultListener
{
	private WeShopReceiverAddressDetailView view;
	
	public AddressDetailResultHandler(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		/*--------------- 取得新存的地址，并存入数据结构缓存 ---------------*/
		if (requestCode == 60234 && resultCode == 10001)
		{
			ReceiverInfo info = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");//获取地址结构体对象
			WeShopReceiverAddressDetailView.setReceiverInfo(view, info);
			// This reverses the space-joined form built in AddressSaveClickListener. Limit 4 keeps
			// later spaces in the street part: "P C D 1 Main St" gives P, C, D and "1 Main St".
			// With fewer than three spaces there are fewer than four parts, and address[3] throws
			// ArrayIndexOutOfBoundsException.
			String[] address = info.fullAddress.split(" ", 4);
			WeShopReceiverAddressDetailView.getProvinceText(view).setText(address[0]);//省份
			WeShopReceiverAddressDetailView.getCityText(view).setText(address[1]);//城市
			WeShopReceiverAddressDetailView.getDistrictText(view).setText(address[2]);//区县
			WeShopReceiverAddressDetailView.getAddressText(view).setText(address[3]);//街道地址
			WeShopReceiverAddressDetailView.getNameText(view).setText(info.receiverName);//收件人
			WeShopReceiverAddressDetailView.getMobileText(view).setText(info.mobileNumber);//手机号
			WeShopReceiverAddressDetailView.getPostCodeText(view).setText(info.postCode);//邮政编码
		}
	}
}
