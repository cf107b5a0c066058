/*
 * Touch listener that ignores the grid it is given and returns false, so each touch goes on to the
 * view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2830256.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener
{

	public GridTouchListener(CListGridView view)
	{
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		return false;
	}

}
