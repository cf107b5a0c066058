/*
 * On click, discards the action view's chosen image URI and swaps which child shows: the
 * placeholder becomes visible and the preview is removed from the layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.ActionView;

public final class ActionViewClearListener implements View.OnClickListener {
    private ActionView actionView;

    public ActionViewClearListener(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void onClick(View view) {
        ActionView.setImageUri(actionView, null);
        
        ActionView.placeholderView(actionView).setVisibility(View.VISIBLE);
        ActionView.previewView(actionView).setVisibility(View.GONE);
    }
}
