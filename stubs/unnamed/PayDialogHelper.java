// Stand-in for the UnionPay mobile payment plug-in's starter: the plug-in is never installed here,
// so it answers -1 (not found) and no payment happens.
package unnamed;

import android.app.Activity;

public class PayDialogHelper {

	/** Starts paying the trade number; 0 when the plug-in started, otherwise not installed. */
	public static int startPayment(Activity activity, String spId, String sysProvider, String tn, String mode) {
		return -1;
	}

}
