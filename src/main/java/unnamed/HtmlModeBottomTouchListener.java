/*
 * Lets the user drag a floating bottom view up and down, and treats a tap on it as Back. The last
 * Y, dragging and moved flags live in the HtmlModeActivity, reached through the same static
 * accessors that HtmlModeTopTouchListener uses. A drag moves this view and the menu float button
 * together. A tap without movement goes back in the web view, or asks whether to exit when there
 * is no history.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2830256.HtmlModeActivity;
import cn.zhui.client2830256.R;

final class HtmlModeBottomTouchListener implements View.OnTouchListener
{
	final HtmlModeHolder holder;
	
	HtmlModeBottomTouchListener(HtmlModeHolder hmh)
	{
		holder = hmh;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean flag = false;
		switch(event.getAction())
		{
		default:
			break;
		
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(holder.activityRef.activity, (int)event.getRawY());
			HtmlModeActivity.setDragging(holder.activityRef.activity, true);
			HtmlModeActivity.setMoved(holder.activityRef.activity, false);
			break;

		case MotionEvent.ACTION_UP:
			// A gesture that moved only ends the drag. Back or exit happens only on a tap without
			// movement.
			if(HtmlModeActivity.hasMoved(holder.activityRef.activity))
				HtmlModeActivity.setDragging(holder.activityRef.activity, false);
			else if(holder.activityRef.activity.webView.canGoBack())
			{
				holder.activityRef.activity.webView.goBack();
				// The event is reported as consumed only when the web view went back; every other
				// case returns false.
				flag = true;
			} else
			{
				(new AlertDialog.Builder(holder.activityRef.activity)).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.information).setMessage(R.string.confirm_exit).setPositiveButton(R.string.yes, new ExitDialogClickListener(this)).setNegativeButton(R.string.no, new CancelDialogClickListener(this)).show();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			int yMove = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(holder.activityRef.activity);
			int left = v.getLeft();
			int menuLeft = HtmlModeActivity.getMenuFloatButton(holder.activityRef.activity).getLeft();
			int top = v.getTop() + yMove;
			int right = v.getRight();
			int menuRight = HtmlModeActivity.getMenuFloatButton(holder.activityRef.activity).getRight();
			
			int bottom = v.getBottom() + yMove;

			// The 5-pixel threshold filters jitter. For example, last Y 300 and raw Y 303 give
			// yMove 3, so nothing moves and last Y stays 300, which lets small moves add up until
			// they pass 5.
			if(HtmlModeActivity.isDragging(holder.activityRef.activity) && ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
			{
				// Both clamps keep the view's height. A top above 0 pins the view to 0..height,
				// and a bottom past the maximum pins it to max minus height..max.
				if(top < 0)
				{
					bottom = v.getHeight();
					top = 0;
				}
				if(bottom > HtmlModeActivity.getMaxBottom(holder.activityRef.activity))
				{
					bottom = HtmlModeActivity.getMaxBottom(holder.activityRef.activity);
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				HtmlModeActivity.getMenuFloatButton(holder.activityRef.activity).layout(menuLeft, top, menuRight, bottom);
				HtmlModeActivity.setLastTouchY(holder.activityRef.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(holder.activityRef.activity, true);
			}
			break;
		}
		return flag;
	}
}
