/*
 * Colours the view it is attached to, using the grid focus background while that view holds focus
 * and the plain grid background otherwise; both colours are read from resources on every change.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener {

	public GridItemFocusListener(MyGridImageTextItem myGridImageTextItem) {
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) 
        	v.setBackgroundColor(v.getResources().getColor(R.color.grid_background_focus));
        else 
        	v.setBackgroundColor(v.getResources().getColor(R.color.grid_background));
	}
}
