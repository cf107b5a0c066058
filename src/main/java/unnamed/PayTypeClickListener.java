/*
 * Starts payment for the clicked pay type. Types 2 to 4 show a progress dialog stored on the
 * activity and run OrderPayTask, while type 1 runs the task only when PayPrecheck passes and shows
 * no dialog here. Type 5 first checks for the pay plugin and offers the download dialog when it is
 * missing. Any other type id does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.WeShopPayActivity;

final class PayTypeClickListener implements View.OnClickListener{
	private int position;
	private PayTypeAdapter adapter;
	
	PayTypeClickListener(PayTypeAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// The type is read from the adapter's list at click time, so it reflects whatever item
		// holds this position then.
		switch(((PayTypeItem)adapter.items.get(position)).typeId){
		case 1:
			if(new PayPrecheck(adapter.activity).check()){
				new OrderPayTask(adapter.activity,WeShopPayActivity.getTids(adapter.activity), 
						WeShopPayActivity.getTid(adapter.activity), 
						adapter.context, ((PayTypeItem)adapter.items.get(position)).typeId).execute();
			}
			break;
		case 2:
			// The dialog is stored on the activity, where OrderPayTask's paths call
			// dismissProgress after the request.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.ws_processing)));
			new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), 
					WeShopPayActivity.getTid(adapter.activity), 
					adapter.context, ((PayTypeItem)adapter.items.get(position)).typeId).execute();
			break;
		case 3:
			// Types 3 and 4 show the processorder text, while types 2 and 5 show the processing
			// text.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.ws_processorder)));
			new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), 
					WeShopPayActivity.getTid(adapter.activity), 
					adapter.context, ((PayTypeItem)adapter.items.get(position)).typeId).execute();
			break;
		case 4:
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.ws_processorder)));
			new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), 
					WeShopPayActivity.getTid(adapter.activity), 
					adapter.context, ((PayTypeItem)adapter.items.get(position)).typeId).execute();
			break;
		case 5:
			// The plugin check result is stored before it is read, so the flag on the activity
			// matches this click.
			WeShopPayActivity.setPayPluginInstalled(adapter.activity, WeShopPayActivity.checkPayPlugin(adapter.activity, adapter.activity, adapter.activity.getString(R.string.ws_epos_order_desc)));
			if(WeShopPayActivity.isPayPluginInstalled(adapter.activity) == true){
				WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.ws_processing)));
				new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), 
						WeShopPayActivity.getTid(adapter.activity), 
						adapter.context, ((PayTypeItem)adapter.items.get(position)).typeId).execute();
			}else{
				// Without the plugin no request is sent; the download dialog comes up instead.
				adapter.activity.showDownloadDialog();
			}
			break;
		}
	}
}
