/*
 * Runs on the UI thread after the server accepts a sent message. It appends the returned message
 * to the end of the shared list and blanks its time when it is within 20 minutes of the stored
 * last-message time. It then refreshes the list and empties the input box. It reaches the history
 * view through the sender's loader and shares lastMessageTime with HistoryUpdateRunnable.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddRunnable implements Runnable
{
	private MessageSendRunnable sender;
	private ResponseWrapper result;
	
	MessageAddRunnable(MessageSendRunnable sender, ResponseWrapper result)
	{
		this.sender = sender;
		this.result = result;
	}

	@Override
	public void run()
	{
		// With no stored last time, lastTime stays 0, so the gap is measured from the epoch and
		// the stamp is shown.
		long lastTime = 0;
		try
		{
			if (WeShopMessageHistroyListView.getLastMessageTime(sender.loader.listView) != null && !WeShopMessageHistroyListView.getLastMessageTime(sender.loader.listView).equals(""))
			{
				lastTime = WeShopMessageHistroyListView.getDateFormat(sender.loader.listView).parse(WeShopMessageHistroyListView.getLastMessageTime(sender.loader.listView)).getTime();
			}
			long currentTime = WeShopMessageHistroyListView.getDateFormat(sender.loader.listView).parse(result.message.time).getTime();
			long diff = (currentTime-lastTime)/1000/60;
			// This is updated before blanking, so the next sent message is compared with the real
			// time.
			WeShopMessageHistroyListView.setLastMessageTime(sender.loader.listView, result.message.time);
			// messages within 20 minutes of the previous one hide their timestamp
			if (diff < 20)
			{
				result.message.time = "";
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessageList(sender.loader.listView).add(result.message);
		// Without an adapter yet, one is created over the shared list; otherwise it is notified
		// and the list jumps to the new last row.
		if (sender.loader.listView.messageAdapter == null)
		{
			sender.loader.listView.messageAdapter = new MessageAdapter(sender.loader.listView,WeShopMessageHistroyListView.getActivity(sender.loader.listView), WeShopMessageHistroyListView.getMessageList(sender.loader.listView));
			WeShopMessageHistroyListView.getMessageListView(sender.loader.listView).setAdapter(sender.loader.listView.messageAdapter);
		}
		else
		{
			sender.loader.listView.messageAdapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getMessageListView(sender.loader.listView).setSelection(WeShopMessageHistroyListView.getMessageList(sender.loader.listView).size()-1);
		}
		WeShopMessageHistroyListView.getChatInputBox(sender.loader.listView).setMessage("");
	}
}
