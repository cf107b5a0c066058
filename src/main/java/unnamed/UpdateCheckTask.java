/*
 * Asks the server for update information and reports back by posting a runnable to the option list
 * activity's handler. It posts UpdateAvailableRunnable with a message and download URL on success,
 * UpdateNotNeededRunnable otherwise, and UpdateErrorRunnable when any exception is thrown.
 */
package unnamed;

import cn.zhui.client2830256.OptionListActivity;
import cn.zhui.client2830256.R;

final class UpdateCheckTask implements Runnable {
	final CheckUpdateClickListener listener;
	UpdateCheckTask(CheckUpdateClickListener listener) {
		this.listener=listener;
	}
	@Override
	public final void run() {
		try {
			OptionListActivity activity = listener.adapter.activity;
			// The URL is the server base, then "/utility/Update." with the page extension, then
			// "?" and the common query parameters.
			String url = (ApiConstants.getServerUrl(activity, "")+"/utility/Update."+ApiConstants.pageExtension+"?"+ApiConstants.getCommonParams(activity));
			UpdateResponse response = new UpdateResponse(HttpClient.request(activity, url, 0, true, true));
			if (response.status.success) {
				// The lines are joined with newlines, and each label ends in a full-width colon
				// before its value.
				String msg = listener.adapter.activity.getString(R.string.msg_updateinfo)+"："+
					 listener.adapter.activity.getString(R.string.msg_newversionfound)+"\n"+
						 listener.adapter.activity.getString(R.string.msg_newversion)+"："+response.version+"\n"+
						 listener.adapter.activity.getString(R.string.msg_updatesize)+"："+response.size;
				String downloadUrl = response.downloadUrl;
				listener.adapter.activity.handler.post(new UpdateAvailableRunnable(this,msg,downloadUrl));
			}
			else {
				listener.adapter.activity.handler.post(new UpdateNotNeededRunnable(this,response));
			}
		}
		catch(Exception e) {
			listener.adapter.activity.handler.post(new UpdateErrorRunnable(this,e));
		}
	}
}
