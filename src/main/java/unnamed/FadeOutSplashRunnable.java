/*
 * Ends the splash when run. It starts a one-second fade from full to zero opacity on the fade
 * view, hides the splash overlay and counts down the shared splash latch.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2830256.PhoneGap;

public final class FadeOutSplashRunnable implements Runnable {
    private PhoneGap gap;

    public FadeOutSplashRunnable(PhoneGap gap) {
        this.gap = gap;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        PhoneGap.getFadeView(this.gap).startAnimation(alphaAnimation);
        PhoneGap.getSplashOverlay(this.gap).setVisibility(View.GONE);
        PhoneGap.getSplashLatch().countDown();
    }
}
