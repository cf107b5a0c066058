/*
 * Merges a freshly loaded history page into the shared message list on the UI thread and refreshes
 * the list view. Each message is inserted at index 0, so the page's order is reversed above the
 * existing rows. A timestamp within 20 minutes of the message inserted just before it is blanked.
 * A placeholder item with id 0 marks that more pages remain; it is removed first and re-added when
 * the server reports more pages. Finally the loading flag is cleared, and page count and index are
 * taken from the server's page info.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryUpdateRunnable implements Runnable
{
	private WeShopMessageHistroyListView listView;
	
	public HistoryUpdateRunnable(WeShopMessageHistroyListView activity)
	{
		this.listView = activity;
	}

	@Override
	public void run()
	{
		// drop the "load more" placeholder at the top
		if (WeShopMessageHistroyListView.getMessageList(listView).size() > 0 && WeShopMessageHistroyListView.getMessageList(listView).get(0).id == 0)
		{
			// The placeholder is only ever added at index 0, so only the first item needs
			// checking.
			WeShopMessageHistroyListView.getMessageList(listView).remove(0);
		}
		// When the page is empty, the placeholder stays removed and the list is not refreshed.
		if (WeShopMessageHistroyListView.getHistoryResult(listView).messages.size() > 0)
		{
			// On the first page, the first message's time seeds both the comparison cursor and the
			// last-message time that MessageAddRunnable measures sent messages against.
			if (WeShopMessageHistroyListView.getPageIndex(listView) == 1)
			{
				WeShopMessageHistroyListView.setPreviousMessageTime(listView, WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(0).time);
				WeShopMessageHistroyListView.setLastMessageTime(listView, WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(0).time);
			}
			for (int i=0;i<WeShopMessageHistroyListView.getHistoryResult(listView).messages.size();i++)
			{
				ChatMessage message = WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(i);
				try
				{
					// currentTime is the previously inserted message's time and previousTime is
					// this one's. For example, 10:30 followed by 10:15 gives a diff of 15, so
					// 10:15 is blanked.
					long currentTime = WeShopMessageHistroyListView.getDateFormat(listView).parse(WeShopMessageHistroyListView.getPreviousMessageTime(listView)).getTime();
					long previousTime = WeShopMessageHistroyListView.getDateFormat(listView).parse(message.time).getTime();
					long diff = (currentTime-previousTime)/1000/60;
					// The cursor moves before the blanking, so the next message is compared with
					// this message's real time.
					WeShopMessageHistroyListView.setPreviousMessageTime(listView, message.time);
					if (diff < 20)
					{
						message.time = "";
					}
				}
				catch (ParseException e)
				{
					// If either time fails to parse, the message keeps its text and the cursor
					// stays where it was.
					e.printStackTrace();
				}
				WeShopMessageHistroyListView.getMessageList(listView).add(0, WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(i));
			}
			// The check uses the local index before it is overwritten below, and the new
			// placeholder becomes the retry row in MessageAdapter.
			if (WeShopMessageHistroyListView.getHistoryResult(listView).pageInfo.pageCount > WeShopMessageHistroyListView.getPageIndex(listView))
			{
				ChatMessage empty = new ChatMessage();
				WeShopMessageHistroyListView.getMessageList(listView).add(0,empty);
			}
			// Later pages reuse the adapter already on the list. Selecting the position equal to
			// the page size keeps the view at the boundary of the new page instead of jumping to
			// the top.
			if (WeShopMessageHistroyListView.getPageIndex(listView) > 1)
			{
				listView.messageAdapter = (MessageAdapter) WeShopMessageHistroyListView.getMessageListView(listView).getAdapter();
				listView.messageAdapter.messages = WeShopMessageHistroyListView.getMessageList(listView);
				listView.messageAdapter.notifyDataSetChanged();
				WeShopMessageHistroyListView.getMessageListView(listView).setSelection(WeShopMessageHistroyListView.getHistoryResult(listView).messages.size());
			}
			else
			{
				// The first page builds a fresh adapter over the shared list and scrolls to the
				// end.
				listView.messageAdapter = new MessageAdapter(listView, WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getMessageList(listView));
				WeShopMessageHistroyListView.getMessageListView(listView).setAdapter(listView.messageAdapter);
				WeShopMessageHistroyListView.getMessageListView(listView).setSelection(listView.messageAdapter.getCount());
			}
		}
		
		// These lines run even for an empty page, so an empty reply still clears the loading flag
		// and syncs paging.
		WeShopMessageHistroyListView.setLoading(listView,false);
		WeShopMessageHistroyListView.setPageCount(listView, WeShopMessageHistroyListView.getHistoryResult(listView).pageInfo.pageCount);
		WeShopMessageHistroyListView.setPageIndex(listView, WeShopMessageHistroyListView.getHistoryResult(listView).pageInfo.pageIndex);
	}
}
