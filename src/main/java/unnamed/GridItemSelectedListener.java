/*
 * Highlights the selected grid cell with deep_deeper and repaints the previously selected cell
 * when the selection moves or is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.CListGridView;

public final class GridItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    /**
     * The colour to restore on selectedView; 0 until the first selection.
     */
    private int selectedColor;
    private View selectedView;
    private CListGridView view;
    
    public GridItemSelectedListener(CListGridView view0)
    {
        view = view0;
        selectedColor = 0;
        selectedView = null;
    }
	
	@Override
	public final void onItemSelected(AdapterView parent, View cell, final int position, long id)
    {
		try
		{
	        // Before any selection there is no earlier cell to repaint.
	        if (selectedView != null) 
	        {
	        	selectedView.setBackgroundColor(selectedColor);
	        }
	        // The colour restored later is always deep_normal, not whatever background the cell
	        // had before.
	        selectedColor = view.getResources().getColor(R.color.deep_normal);
	        selectedView = cell;
	        selectedView.setBackgroundColor(selectedView.getResources().getColor(R.color.deep_deeper));        
		}
		catch (Exception e)
		{
			
		}
    }

	@Override
	public final void onNothingSelected(AdapterView parent)
	{
		// selectedView is kept, so the next selection repaints this cell once more.
		if (selectedView != null)
        {
            selectedView.setBackgroundColor(selectedColor);
        }
	}

}
