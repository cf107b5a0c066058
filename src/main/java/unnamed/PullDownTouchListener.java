/*
 * Drives the pull-to-refresh header of the user info view from touch events, using the offset from
 * the view's pull tracker. During a move with a negative offset, the header's top margin follows
 * half the offset. On release below -100 a refresh starts; on any release or outside touch,
 * SlideAnimationTask slides the header back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2830256.view.WeShopUserInfoView;

public final class PullDownTouchListener implements View.OnTouchListener {
  private WeShopUserInfoView view;
  
  public PullDownTouchListener(WeShopUserInfoView view) {
    this.view = view;
  }
  
  @Override
  public final boolean onTouch(View v, MotionEvent e) {
    if (e.getAction() == MotionEvent.ACTION_UP) {
      if (WeShopUserInfoView.getPullTracker(view).offset < -100) {
        WeShopUserInfoView.startRefresh(view);
      } else {
        WeShopUserInfoView.getRefreshIndicator(view).setVisibility(View.GONE);
      }
    }
    
    LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(view).getLayoutParams();
    if (WeShopUserInfoView.getPullTracker(view).offset < 0 && e.getAction() == MotionEvent.ACTION_MOVE) {
      if (WeShopUserInfoView.getPullTracker(view).offset < -100) {
        WeShopUserInfoView.getRefreshIndicator(view).setVisibility(View.VISIBLE);
      }
      // For example, if dipToPx(150) gives 300 and the offset is -60, the margin is -(300 - 30) =
      // -270, which reveals 30 pixels of the header.
      layoutParam.setMargins(0, -(DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 150.0F) + WeShopUserInfoView.getPullTracker(view).offset / 2), 0, 0);
      WeShopUserInfoView.getHeaderView(view).setLayoutParams(layoutParam);
    } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_OUTSIDE) {
      // With a -270 margin, the visible part is 300 - 270 = 30, which the task scrolls back in
      // steps of 10.
      int currentTop = DensityUtil.dipToPx(WeShopUserInfoView.getActivity(view), 150.0F) - Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(view).getLayoutParams()).topMargin);
      new SlideAnimationTask(view).execute(new Integer[] { currentTop, -10 });
    }
       
    // Returning false leaves the event unconsumed, so the touched view still gets its own
    // onTouchEvent.
    return false;
  }
}
