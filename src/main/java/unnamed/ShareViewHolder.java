/*
 * Caches a share row's icon and label views so ShareAdapter can rebind recycled rows without new
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2830256.ShareActivity;

public final class ShareViewHolder {
    ImageView icon;
    TextView label;

    ShareViewHolder(ShareActivity shareActivity) {
    }
}
