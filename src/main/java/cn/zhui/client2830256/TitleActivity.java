package cn.zhui.client2830256;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The account screens' base: a title, and a handler on the UI thread for their worker threads. */
public class TitleActivity extends Activity {

	public Handler handler = new Handler(Looper.getMainLooper());

	public static Handler getHandler(TitleActivity a) {
		return a.handler;
	}

	/** Shows the screen's title; the second argument, a view for the title bar, is null here. */
	public void setTitleText(String title, View button) {
		setTitle(title);
	}

}
