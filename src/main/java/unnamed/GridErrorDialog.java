/*
 * Posted to the grid's handler when a grid fetch throws. It shows an alert with the exception
 * message, a reload button and an exit button, and both buttons reach the grid through fetcher.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.CListGridView;

final class GridErrorDialog implements Runnable
{
	final GridContentFetcher fetcher;

	private Exception error;
	
	GridErrorDialog(GridContentFetcher fetcher0, Exception error0)
	{
		fetcher = fetcher0;

		error = error0;
	}
	
	@Override
	public final void run()
	{
		// Any exception while building or showing the alert is caught and ignored.
		try
		{
			new AlertDialog.Builder(CListGridView.getActivity(fetcher.view))
			.setIcon(R.drawable.lc)
			.setTitle(R.string.fetch_failed)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.reload, new ErrorDialogRetryListener(this))
			.setNegativeButton(R.string.exit, new ErrorDialogExitListener(this))			
			.show();
		}
		catch(Exception e)
		{
			
		}
	}
}
