/*
 * Positive-button handler of the exit confirmation. It sets the HTML-mode activity's result to OK,
 * asks the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2830256.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener
{
	private HtmlModeBottomTouchListener touchListener;
	
	ExitDialogClickListener(HtmlModeBottomTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		touchListener.holder.activityRef.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
	}
}
