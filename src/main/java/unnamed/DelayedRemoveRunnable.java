/*
 * Posts the splash-removal task from PhoneGap.getRemoveTask onto the activity's root view, delayed
 * by config.delayMillis milliseconds.
 */
package unnamed;

import cn.zhui.client2830256.PhoneGap;

final class DelayedRemoveRunnable implements Runnable {
    private SplashHost host;

    DelayedRemoveRunnable(SplashHost splashHost) {
        this.host = splashHost;
    }

    @Override
    public final void run() {
        this.host.activity.rootView.postDelayed(PhoneGap.getRemoveTask(this.host.activity), this.host.activity.config.delayMillis);
    }
}
