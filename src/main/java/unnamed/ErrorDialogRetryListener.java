/*
 * Reload button handler for the grid's fetch-error dialog: it shows the grid's loading dialog
 * again and reruns the grid's fetch runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.CListGridView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
	private GridErrorDialog dialog; 
	
	ErrorDialogRetryListener(GridErrorDialog dialog0)
	{
		dialog = dialog0;
	}

	@Override
	public final void onClick(DialogInterface ignored, int which)
	{
		CListGridView.getLoadingDialog(dialog.fetcher.view).show();
		
		new Thread(CListGridView.getFetchRunnable(dialog.fetcher.view)).start();
	}
}
