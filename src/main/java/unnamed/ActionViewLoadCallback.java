/*
 * Load callback that asks the action view's host activity to load the data's URL when it fires. A
 * null URL makes it do nothing.
 */
package unnamed;

import cn.zhui.client2830256.view.ActionView;

public final class ActionViewLoadCallback implements LoadCallback {

	private ActionView view;
	private ActionData info;

	public ActionViewLoadCallback(ActionView view, ActionData info) {
		this.view = view;
		this.info = info;
	}

	public final void onLoad() {
		if (info.url != null) {
			ActionView.hostActivity(view).load(info.url, null);
		}
	}

}
