/*
 * Clears the action view's chosen file. The stored URI is set to null, the preview image is
 * emptied and the whole image container is hidden.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.ActionView;

public final class ImageClearListener implements View.OnClickListener {
    private ActionView actionView;

    public ImageClearListener(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void onClick(View view) {
        ActionView.setFileUri(actionView, null);
        
        ActionView.imageHolder(actionView).preview.setImageBitmap(null);
        ActionView.imageHolder(actionView).container.setVisibility(View.GONE);
    }
}
