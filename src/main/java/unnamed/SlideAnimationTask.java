/*
 * Slides the user info header through a total distance in fixed steps. The background thread
 * publishes one progress update every 10 ms. Each update scrolls the header on the UI thread by
 * one step, or by the remainder on the last update. The arguments are the total distance and the
 * signed step.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class SlideAnimationTask extends AsyncTask {
  private WeShopUserInfoView view;
  
  SlideAnimationTask(WeShopUserInfoView view) {
    this.view = view;
  }
  
  @Override
  protected Object doInBackground(Object[] params) {
    return animateSlide((Integer[]) params);
  }
  
  @Override
  protected final void onProgressUpdate(Object[] values) {
    // values: total distance, step, step number
    Integer[] args = (Integer[]) values;
    int stepAbs = Math.abs(args[1]);
    int travelled = stepAbs * args[2];
    // For example, a total of 35 with step -10 scrolls by -10, -10, -10 and finally -(10 - 5) =
    // -5, which adds up to -35.
    int offset = args[0] - travelled;
    int remaining = offset;
    int step = args[1];
    int negative = step < 0 ? 1 : 0;
    if (negative == 0) {
      if (offset <= 0) {
        int absStep = Math.abs(args[1]);
        int absRemaining = Math.abs(remaining);
        offset = absStep - absRemaining;
      } else {
        offset = args[1];
      }
    } else if (remaining <= 0) {
      offset = Math.abs(args[1]);
      int absRemaining = Math.abs(remaining);
      offset = offset - absRemaining;
      offset = -offset;
    } else {
      offset = args[1];
    }

    WeShopUserInfoView.scrollHeaderBy(view, offset);
  }
  
  @Override
  protected final void onPreExecute() {
    android.os.Process.setThreadPriority(-19);
    super.onPreExecute();
  }
  
  private Void animateSlide(Integer... values) {
    int total = values[0];
    int step = values[1];
    int stepAbs = Math.abs(step);
    // The step must be non-zero. The step count rounds up, so a total of 35 with step 10 gives 4
    // updates.
    int steps = total / stepAbs;
    int distance = values[0];
    int rest = distance % stepAbs;
    if (rest != 0) {
      steps += 1;
    }
  
    for (int i = 0; i < steps; i++) {
      this.publishProgress(new Integer[] { values[0], values[1], i + 1 });
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  
    return null;
  }

}
