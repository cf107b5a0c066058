/*
 * On click, builds a tel: URI from the phone of the card held by the runnable's activity and opens
 * the dialer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2830256.MapCardActivity;

/*
 * Purpose: Opens the dialer with the phone number of the card
 */
final class DialClickListener implements View.OnClickListener {
	private MapCardRunnable parent;
	
	DialClickListener(MapCardRunnable newParent) {
		parent = newParent;
	}
	
	public final void onClick(View view) {
		Uri myUri = Uri.parse("tel:" + MapCardActivity.getCard(parent.activity).phone);
	  	// ACTION_DIAL only fills in the number; the user still places the call.
	  	Intent myIntent = new Intent(Intent.ACTION_DIAL, myUri);
	 	parent.activity.startActivity(myIntent);
	}
}
