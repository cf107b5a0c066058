/*
 * Inflates the account-management screen and stores its ListView in the activity's accountListView
 * field. It fills the list with four string-resource labels, sends taps to
 * ManageAccountItemListener, then sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2830256.ManageAccountActivity;
import cn.zhui.client2830256.R;

public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;
	
	public ManageAccountLayout(ManageAccountActivity manageAccountActivity, Context context) {
		super(context);
		activity = manageAccountActivity;
		inflate(context, R.layout.manage_account_fragment, this);
		activity.accountListView = ((ListView) findViewById(R.id.list));
		activity.accountListView.setDividerHeight(1);
		// The order of these labels fixes the row positions 0 to 3 that ManageAccountItemListener
		// switches on. Reordering them changes which screen each row opens.
		activity.accountListView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] {
			activity.getString(R.string.fScrActivityUMChange_C_text10), activity.getString(R.string.fScrActivityUMAfterLogin_T_btn12), activity.getString(R.string.fScrActivityUMAfterLogin_T_btn13), activity.getString(R.string.fScrActivityUMAfterLogin_T_text1)
		}));
		activity.accountListView.setOnItemClickListener(new ManageAccountItemListener(this, activity));
		activity.setTitleText(getResources().getString(R.string.fScrActivityUMAfterLogin_T_text), null);
	}
}
