/*
 * Click handler that returns to the main activity. CLEAR_TOP closes any activities above an
 * existing main instance, and SINGLE_TOP delivers the intent to that instance instead of
 * recreating it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.main;

final class OpenMainClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	OpenMainClickListener(MenuAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent newIntent = new Intent(this.adapter.context, main.class);
		newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(newIntent);
	}

}
