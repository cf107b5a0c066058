/*
 * Holds one share target: its icon resource, its display label, and the shareType code that is
 * sent to the server and checked before sharing.
 */
package unnamed;

import cn.zhui.client2830256.ShareActivity;

public final class ShareItem {
    Integer iconRes;
    String label;
    int shareType;

    public ShareItem(ShareActivity shareActivity, Integer iconRes, String label, int shareType) {
        this.iconRes = iconRes;
        this.label = label;
        this.shareType = shareType;
    }
}
