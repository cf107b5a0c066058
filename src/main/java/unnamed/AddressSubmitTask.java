/*
 * Sends the address form to the server on a worker thread, choosing a path by the view's modify
 * flag. A new address goes as a GET to the WsReceiverAdd page, with the URL built here. On success
 * the returned receiver id is stored in ReceiverInfo and the activity finishes with result code
 * 10003. An edited address goes through ApiClient.updateReceiver and finishes with 10001. Failures
 * show the server message through a runnable posted to the UI handler, and the progress dialog is
 * dismissed in every case.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSubmitTask implements Runnable
{
	final AddressSaveClickListener parent;
	
	AddressSubmitTask(AddressSaveClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void run()
    {
		try
		{
			if (!WeShopReceiverAddressAddView.isModify(parent.view))
			{
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(parent.view);
				ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(parent.view);
				String url = ApiConstants.getServerUrl(activity, "");
				url += "/weshop/user/WsReceiverAdd." + ApiConstants.pageExtension + "?Province=" + info.provinceId;
				url += "&City=" + info.cityId + "&District=" + info.districtId;
				// Free-text fields use the one-argument URLEncoder.encode, which encodes with the
				// platform default charset. Ids, phone parts and the default flag are appended
				// without encoding.
				url += "&postCode=" + URLEncoder.encode(info.postCode);
				url += "&address=" + URLEncoder.encode(info.address);
				url += "&receiverName=" + URLEncoder.encode(info.receiverName);
				url += "&mobileNumber=" + URLEncoder.encode(info.mobileNumber);
				url += "&areaCode=" + info.areaCode;
				url += "&phoneNumber=" + info.phoneNumber;
				url += "&phoneExt=" + info.phoneExt;
				url += "&IsDefault=" + info.isDefault;
				url += ApiConstants.getCommonParams(activity);
				ReceiverAddResult xml = new ReceiverAddResult(HttpClient.request(activity, url, 0, true, false));
				if (xml.status.success)
				{
					Intent data = new Intent();
					// The server's new id is written onto the shared ReceiverInfo before that
					// object is put into the result intent.
					WeShopReceiverAddressAddView.getReceiverInfo(parent.view).id = xml.receiverId;
					data.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(parent.view));
					WeShopReceiverAddressAddView.getActivity(parent.view).setResult(10003, data);
					WeShopReceiverAddressAddView.getActivity(parent.view).finish();
				}
				else
				{
					WeShopReceiverAddressAddView.getUiHandler(parent.view).post(new ShowSubmitErrorRunnable(this, xml));
				}
			}
			else
			{
				ActionResult result = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getActivity(parent.view), WeShopReceiverAddressAddView.getReceiverInfo(parent.view));
				if (result.success)
				{
					Intent data = new Intent();
					data.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(parent.view));
					WeShopReceiverAddressAddView.getActivity(parent.view).setResult(10001, data);
					WeShopReceiverAddressAddView.getActivity(parent.view).finish();
				}
				else
					WeShopReceiverAddressAddView.getUiHandler(parent.view).post(new ShowSubmitResultRunnable(this, result));
			}
			parent.view.progressDialog.dismiss();
		}
		catch (Exception e)
		{
			parent.view.progressDialog.dismiss();
			e.printStackTrace();
		}
    }
}
