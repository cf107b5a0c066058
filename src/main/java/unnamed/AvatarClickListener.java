package unnamed;

import android.view.View;

/** A tap on a sender's avatar opens that user's home page. */
final class AvatarClickListener implements View.OnClickListener {

	private MessageAdapter adapter;
	private ChatMessage message;

	AvatarClickListener(MessageAdapter adapter, ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=" + message.uid;
		ItemLauncher.launch(adapter.activity, item, null);
	}

}
