/*
 * Inflates the label layout and exposes its divider and label text view as public fields for the
 * caller to fill; the activity argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;

public final class TitledLabelLayout extends LinearLayout {
	public View divider;
	public TextView label;
	
	public TitledLabelLayout(BaseActivity baseActivity, Context context) {
		super(context);
		inflate(context, R.layout.label_layout, this);
		divider = findViewById(R.id.tll_div);
		label = (TextView) findViewById(R.id.tll_tv);
	}
}
