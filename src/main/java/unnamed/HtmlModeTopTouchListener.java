/*
 * Drags a floating top view together with the back float button. A tap without movement shows the
 * menu bar and hides both float buttons. The last Y, dragging and moved flags are stored in the
 * HtmlModeActivity through the same static accessors HtmlModeBottomTouchListener uses. Every path
 * returns false, so the event is never reported as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2830256.HtmlModeActivity;

final class HtmlModeTopTouchListener implements View.OnTouchListener
{
	private HtmlModeHolder holder;

	HtmlModeTopTouchListener(HtmlModeHolder hmh)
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
			HtmlModeActivity.setMoved(holder.activityRef.activity, false);
			HtmlModeActivity.setDragging(holder.activityRef.activity, true);
			break;
		
		case MotionEvent.ACTION_UP:
			// Only a tap without movement shows the menu bar, and only while the bar is hidden.
			// The dragging flag is cleared in every case.
			if(!HtmlModeActivity.hasMoved(holder.activityRef.activity))
				if(HtmlModeActivity.getMenuBar(holder.activityRef.activity).getVisibility() != View.VISIBLE)
				{
					HtmlModeActivity.getMenuBar(holder.activityRef.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackFloatButton(holder.activityRef.activity).setVisibility(View.GONE);
					HtmlModeActivity.getMenuFloatButton(holder.activityRef.activity).setVisibility(View.GONE);
				}
			HtmlModeActivity.setDragging(holder.activityRef.activity, false);
			break;
		
		case MotionEvent.ACTION_MOVE:
			int yMove = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(holder.activityRef.activity);
			int backLeft = HtmlModeActivity.getBackFloatButton(holder.activityRef.activity).getLeft();
			int left = v.getLeft();
			int top = v.getTop() + yMove;
			int backRight = HtmlModeActivity.getBackFloatButton(holder.activityRef.activity).getRight();
			int right = v.getRight();
			
			int bottom = v.getBottom() + yMove;
				
			// yMove must pass 5 pixels. Until it does, last Y is not updated, so slow motion is
			// measured from the earlier point.
			if(HtmlModeActivity.isDragging(holder.activityRef.activity) && ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
			{
				if(top < 0)
				{
					top = 0;
					bottom = v.getHeight();
				}
				// For example, with a maximum bottom of 800 and a height of 60, a drag to bottom
				// 820 places the view at 740..800.
				if(bottom > HtmlModeActivity.getMaxBottom(holder.activityRef.activity))
				{
					top = HtmlModeActivity.getMaxBottom(holder.activityRef.activity) - v.getHeight();
					bottom = HtmlModeActivity.getMaxBottom(holder.activityRef.activity);
				}
				v.layout(left, top, right, bottom);
				HtmlModeActivity.getBackFloatButton(holder.activityRef.activity).layout(backLeft, top, backRight, bottom);
				HtmlModeActivity.setLastTouchY(holder.activityRef.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(holder.activityRef.activity, true);
			}
			break;
		}
		return flag;
	}
}
