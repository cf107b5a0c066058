/*
 * Handles pay result strings posted with what 1: it extracts the braced value after resultStatus=
 * and checks the string's sign against the stored response's sign key. It then warns of a sign
 * failure, hands a completed purchase to BaseActivity, or shows an error text looked up by code.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.WeShopPayActivity;

public final class PayResultHandler extends Handler {
	
	private WeShopPayActivity activity;
	
	public PayResultHandler(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try{
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case 1: {
				activity.dismissProgress();
				try{
					// content is the status code in braces, e.g. "{9000}"
					int start = ("resultStatus=").length();
					// start is the key's length, and end is one past the first "}" after the key.
					// For "resultStatus={9000};x" the key sits at 0, so content is the substring
					// from 13 to 19, which is "{9000}".
					int end = strRet.indexOf("}",strRet.indexOf("resultStatus=")+start) + 1;
					String content = strRet.substring(start + strRet.indexOf("resultStatus="), end);
					int result = new PayResultParser(strRet).checkSign(WeShopPayActivity.getOrderPayResponse(activity).signKey);
					// A check result of 1 shows the sign warning and ignores the status code.
					if( 1 == result){
						ApiClient.showAlert(activity,
								activity.getString(R.string.ws_alert), activity.getResources().getString(R.string.weshopnotes9),
								android.R.drawable.ic_dialog_alert);
					}else{
						if(content.equals("{9000}")){	
							// A request code of 60235 is echoed back as the result; any other
							// request code yields 1.
							if(WeShopPayActivity.getRequestCode(activity) != 60235){
								activity.setResult(1);
							}else{
								activity.setResult(60235);
							}
							activity.finish();
							Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
							ActionItem ai = new ActionItem();
							ai.actionType = 200003;
							intent.putExtra("buyok", true);
							intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
							intent.putExtra("ActionItem", ai);
							activity.startActivityForResult(intent, 60234);
						}else {
							// The braces are stripped to build a string resource name, so "{1234}"
							// looks up alpay_error_1234. If no such resource exists, getString
							// throws and the catch shows the raw string.
							String resultCode = content.substring(1,content.length() - 1); 
							String errorCode = "alpay_error_"+resultCode; 
							int id = activity.getResources().getIdentifier(errorCode,"string", activity.getPackageName());
							String errDesc = activity.getString(id);
							ApiClient.showAlert(activity,
									activity.getString(R.string.ws_alert), errDesc,
									R.drawable.stat_initial);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
					String errDesc = strRet;
					ApiClient.showAlert(activity,
							activity.getString(R.string.ws_alert), errDesc,
							R.drawable.stat_initial);
				}
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
