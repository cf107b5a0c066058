/*
 * Runnable that, when run, calls MyApplication.resetState on the stored application with false as
 * its second argument.
 */
package unnamed;

import cn.zhui.client2830256.MyApplication;

public final class AppResetTask implements Runnable {
	private MyApplication application;
	public AppResetTask(MyApplication application) {
		this.application = application;
	}
	public final void run() {
		MyApplication.resetState(this.application, false);
	}
}
