/*
 * Exit button handler for the grid's fetch-error dialog: it finishes the activity that hosts the
 * grid of the failed fetcher.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2830256.view.CListGridView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener
{
	private GridErrorDialog dialog;

	ErrorDialogExitListener(GridErrorDialog dialog0)
	{
		dialog = dialog0;
	}

	@Override
	public final void onClick(DialogInterface ignored, int which)
	{
		CListGridView.getActivity(dialog.fetcher.view).finish();
	}
}
