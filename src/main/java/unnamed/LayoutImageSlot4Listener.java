/*
 * When clicked, sets the "SourceID" extra of the held Intent to the id of the fifth SourceEntry
 * (index 4), then starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.component.LayoutImageView;

import java.util.List;

public final class LayoutImageSlot4Listener implements View.OnClickListener {

	private BaseActivity activity;
	private Intent intent;
	private List items;

	public LayoutImageSlot4Listener(LayoutImageView view, Intent intent, List items, BaseActivity act) {
		this.intent = intent;
		this.items = items;
		this.activity = act;
	}
	@Override
	public final void onClick(View v) {
		// The list is read lazily, so it needs an entry at index 4 when clicked; each click reuses
		// and rewrites the same Intent.
		intent.putExtra("SourceID", ((SourceEntry) items.get(4)).id);
		this.activity.startActivity(intent);
	}
}
