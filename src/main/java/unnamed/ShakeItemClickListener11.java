/*
 * Launches the first action of the shake view's current picture item; the item is read at click
 * time, so a later load changes the target.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CShakeView;

final class ShakeItemClickListener11 implements View.OnClickListener {
	private ShakeUiUpdater updater;

	ShakeItemClickListener11(ShakeUiUpdater updater) {
		this.updater=updater;
		
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(CShakeView.getActivity(this.updater.shakeView),(ActionItem) CShakeView.getPictureItem(this.updater.shakeView).actions.get(0),null);
	}
}
