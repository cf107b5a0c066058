package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CListGridView;

/** A header title makes its action the grid's current one, then the grid loads again. */
final class GridTextClickListener implements View.OnClickListener {

	private GridTextAdapter adapter;
	private ActionItem item;

	GridTextClickListener(GridTextAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.setCurrentAction(adapter.view, item);
		CListGridView.reload(adapter.view);
	}

}
