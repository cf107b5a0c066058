/*
 * Posted to the UI handler when the server rejects a sent message; shows the reply's status
 * message through the history view's error display, leaving the input text in place.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

final class MessageSentPoster implements Runnable
{
	private MessageSendRunnable sender;
	private ResponseWrapper result;
	
	MessageSentPoster(MessageSendRunnable sender, ResponseWrapper result)
	{
		this.sender = sender;
		this.result = result;
	}

	@Override
	public void run()
	{
		WeShopMessageHistroyListView.showError(sender.loader.listView,WeShopMessageHistroyListView.getActivity(sender.loader.listView),result.status.message);
	}
}
