package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2830256.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
	private HtmlModeHolder holder;
	HtmlTouchListener(HtmlModeHolder holder) {
		this.holder=holder;
	}
	/**
	 * In fullscreen only, a touch hides the menu and restores the floats. Down (0) and up (1) events
	 * give the view focus if it lacks it. Returning false leaves the event to the view.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		// in fullscreen mode a touch hides the menu and brings the floats back
		if ((this.holder.host.activity.state.fullscreen) && (HtmlModeActivity.getMenuBar(this.holder.host.activity).getVisibility() == View.VISIBLE)) {
			HtmlModeActivity.getMenuBar(this.holder.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuFloatButton(this.holder.host.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getBackFloatButton(this.holder.host.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus())
					v.requestFocus();
				break;
			default:
				break;
		}
		return false;
	}
}
