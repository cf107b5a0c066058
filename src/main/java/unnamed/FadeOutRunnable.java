/*
 * Hides the main activity's loading view. It starts a one-second fade from full opacity to
 * transparent on the view, then sets the view to GONE straight away.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2830256.main;

public final class FadeOutRunnable implements Runnable {

    private main activity;

    public FadeOutRunnable(main activity) {
        this.activity = activity;
    }

    public final void run() {
        AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setDuration(1000);
        main.loadingView(activity).startAnimation(anim);
        main.loadingView(activity).setVisibility(View.GONE);
    }

}
