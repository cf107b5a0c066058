// Stand-in for the Alipay secure-payment client's payer: no payment happens; it answers "cancelled"
// (6001) unless a test itself sets another answer.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class PayStarter {

	/** The result string the next payment reports; only tests change it. */
	public static String answer = "resultStatus={6001};memo={cancelled};result={}";

	/** Starts paying the order string; the result comes to the handler as message what. */
	public Boolean startPay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.obtainMessage(what, answer).sendToTarget();
		return true;
	}

}
