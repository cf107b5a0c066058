/*
 * Returns to the main activity from the finish view when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.main;
import cn.zhui.client2830256.view.WeShopFinishView;

public final class HomeClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public HomeClickListener(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Together, these flags make an existing main instance in the task drop the activities
        // above it and take the intent itself instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
