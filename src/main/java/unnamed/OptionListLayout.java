/*
 * Layout for the option screen. It inflates the option layout into itself, stores its ListView on
 * the activity with one-pixel dividers, then calls initOptions for that activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2830256.OptionListActivity;
import cn.zhui.client2830256.R;

public final class OptionListLayout extends RelativeLayout {
	public OptionListLayout(final OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.option, this);
		activity.listView=((ListView) findViewById(R.id.ListView));
		activity.listView.setDividerHeight(1);
		OptionListActivity.initOptions(activity);
	}
}
