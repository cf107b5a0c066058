/*
 * Dismisses the splash on touch. It cancels the pending removal task on the root view, hides the
 * splash view and counts down the splash latch. Returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2830256.PhoneGap;

final class SplashTouchDismissListener implements View.OnTouchListener {
    private SplashLayoutTask splash;

    SplashTouchDismissListener(SplashLayoutTask splashLayoutTask) {
        this.splash = splashLayoutTask;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.splash.host.activity.rootView.removeCallbacks(PhoneGap.getRemoveTask(this.splash.host.activity));
        PhoneGap.getSplashView(this.splash.host.activity).setVisibility(View.GONE);
        PhoneGap.getSplashLatch().countDown();
        return true;
    }
}
