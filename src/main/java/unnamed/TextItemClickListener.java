/*
 * Clicking a text row makes its ActionItem the current action of the image-and-text grid and then
 * reloads that grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CListGridImgTxtView;

final class TextItemClickListener implements View.OnClickListener
{

	private ActionItem item;
	
	private TextItemAdapter adapter;
	
	TextItemClickListener(TextItemAdapter adapter0, ActionItem item0)
	{
		adapter = adapter0;
		
		item = item0;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Set before reload so the reload works with the clicked item.
		CListGridImgTxtView.setCurrentAction(adapter.view, item);
		
		CListGridImgTxtView.reload(adapter.view);
	}
}
