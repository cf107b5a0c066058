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
			int l = HtmlModeActivity.getBackFloatButton(holder.activityRef.activity).getLeft();
			int t = v.getLeft();
			int r = v.getTop() + yMove;
			int b = HtmlModeActivity.getBackFloatButton(holder.activityRef.activity).getRight();
			int k = v.getRight();
			
			int cur_top = v.getBottom() + yMove;
				
			if(HtmlModeActivity.isDragging(holder.activityRef.activity) && ((Math.abs(r - v.getTop()) > 5) || (Math.abs(cur_top - v.getBottom()) > 5)))
			{
				if(r < 0)
				{
					r = 0;
					cur_top = v.getHeight();
				}
				if(cur_top > HtmlModeActivity.getMaxBottom(holder.activityRef.activity))
				{
					r = HtmlModeActivity.getMaxBottom(holder.activityRef.activity) - v.getHeight();
					cur_top = HtmlModeActivity.getMaxBottom(holder.activityRef.activity);
				}
				v.layout(t, r, k, cur_top);
				HtmlModeActivity.getBackFloatButton(holder.activityRef.activity).layout(l, r, b, cur_top);
				HtmlModeActivity.setLastTouchY(holder.activityRef.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(holder.activityRef.activity, true);
			}
			break;
		}
		return flag;
	}
}
