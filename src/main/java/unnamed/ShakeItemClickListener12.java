/*
 * Launches the first action of whatever picture item the shake view holds when the post layout is
 * tapped, passing null as the extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CShakeView;

final class ShakeItemClickListener12 implements View.OnClickListener {
	private ShakeUiUpdater updater;

	ShakeItemClickListener12(ShakeUiUpdater updater) {
		this.updater=updater;
		
	}

	@Override
	public final void onClick(View v) {
		ItemLauncher.launch(CShakeView.getActivity(this.updater.shakeView),(ActionItem) CShakeView.getPictureItem(this.updater.shakeView).actions.get(0),null);
	}
}
