/*
 * Sends the chat input text on a background thread. It builds a WsMsgAdd request URL from the
 * action item's parameter, the URL-encoded message and the common parameters. It then posts either
 * MessageSentPoster or MessageAddRunnable to the UI handler, depending on the reply status.
 */
package unnamed;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendRunnable implements Runnable
{
	final HistoryLoader loader;
	
	public MessageSendRunnable(HistoryLoader activity)
	{
		loader = activity;
	}

	@Override
	public void run()
	{
		try
		{
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(loader.listView);
			String actionParam = WeShopMessageHistroyListView.getActionItem(loader.listView).actionParam, message = WeShopMessageHistroyListView.getChatInputBox(loader.listView).getInputText();
			String url = ApiConstants.getServerUrl(activity, "")+"/weshop/user/WsMsgAdd."+ApiConstants.pageExtension+"?"+actionParam+"&Msg="+URLEncoder.encode(message)+ApiConstants.getCommonParams(activity);
			final ResponseWrapper wrapper = new ResponseWrapper(HttpClient.request(activity, url, 0, true, false));
			if (!wrapper.status.success)
			{
				WeShopMessageHistroyListView.getUiHandler(loader.listView).post(new MessageSentPoster(this, wrapper));
			}
			else
			{
				WeShopMessageHistroyListView.getUiHandler(loader.listView).post(new MessageAddRunnable(this, wrapper));
			}
		}
		catch (Exception e)
		{
			// Exceptions are only logged, so no message is shown and the input text is kept.
			e.printStackTrace();
		}
	}

}
