package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

/** The send button of the chat input box: sends the typed text on a new thread. */
public final class HistoryLoader implements View.OnClickListener {

	final WeShopMessageHistroyListView listView;

	public HistoryLoader(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		new Thread(new MessageSendRunnable(this)).start();
	}

}
