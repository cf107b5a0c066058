/*
 * Holds the title, subtitle, status and container views of one logistic row; the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.view.WeShopLogisticView;

public final class LogisticViewHolder
{
    TextView titleView;
    TextView subtitleView;
    TextView statusView;
    RelativeLayout container;

    LogisticViewHolder(WeShopLogisticView view)
    {
    }
}
