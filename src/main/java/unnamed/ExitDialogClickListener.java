package unnamed;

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
		touchListener.holder.activityRef.activity.setResult(-1);
        MyApplication.instance.exitApp();
        System.exit(0);
	}
}
