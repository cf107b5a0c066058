/*
 * Receives payment results on the UI thread. For message code 1 it hides the loading indicator and
 * pulls the braced resultStatus value out of the result string. If checkSign against the order
 * info returns 1, it shows a warning alert. Otherwise it finishes with resultOk on status {9000},
 * or shows the localized message for any other status. Other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2830256.PaylistActivity;
import cn.zhui.client2830256.R;

public final class PayHandler extends Handler {
    private PaylistActivity activity;

    public PayHandler(PaylistActivity paylistActivity) {
        this.activity = paylistActivity;
    }

    @Override
    @SuppressWarnings("deprecation")
	public final void handleMessage(Message message) {
        try {
            String result = (String) message.obj;
            switch (message.what) {
                case 1:
                    this.activity.hideLoading();
                    try {
                        // Example: for a result containing resultStatus={9000}; the start index
                        // lands just after the '=' and the substring runs through the next '}',
                        // giving "{9000}".
                        int indexOf = result.indexOf("resultStatus=") + "resultStatus=".length();
                        String status = result.substring(indexOf, result.indexOf("}", indexOf) + 1);
                        if (new PayResultParser(result).checkSign(PaylistActivity.getPayInfo(this.activity).orderInfo) == 1) {
                            ApiClient.showAlert(this.activity, this.activity.getString(R.string.common_dialog_title), this.activity.getResources().getString(R.string.payment_addpay_alipayinfodisable), android.R.drawable.ic_dialog_alert);
                        } else if (status.equals("{9000}")) {
                            this.activity.setResult(this.activity.config.resultOk);
                            this.activity.finish();
                        } else {
                            // Looks up the localized message for the returned status code.
                            ApiClient.showAlert(this.activity, this.activity.getString(R.string.common_dialog_title), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName())), R.drawable.ic_error);
                        }
                    } catch (Exception e) {
                        // Also reached when no alpay_error_ string matches the status, because
                        // getIdentifier then returns 0 and getString throws. In that case the raw
                        // result text is shown instead.
                        e.printStackTrace();
                        ApiClient.showAlert(this.activity, this.activity.getString(R.string.common_dialog_title), result, R.drawable.ic_error);
                        break;
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
