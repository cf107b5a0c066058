/*
 * Maps a tap on the account list to an activity: row 0 opens username change, 1 password change, 2
 * login and 3 user info. Each launch carries the extra isExtends=true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2830256.ChangePasswordActivity;
import cn.zhui.client2830256.ChangeUsernameActivity;
import cn.zhui.client2830256.LoginActivity;
import cn.zhui.client2830256.ManageAccountActivity;
import cn.zhui.client2830256.UserInfoActivity;

final class ManageAccountItemListener implements AdapterView.OnItemClickListener {
	private ManageAccountLayout parent;
	
	ManageAccountItemListener(ManageAccountLayout newParent, ManageAccountActivity manageAccountActivity) {
		parent = newParent;
	}
	
	public final void onItemClick(AdapterView adapterView, View itemView, int position, long id) {
		Intent newIntent = new Intent();
		// Positions outside 0 to 3 leave the Intent without a class, and it is still passed to
		// startActivity.
		switch(position) {
		default:
			break;
		
		case 0:
			newIntent.setClass(parent.activity, ChangeUsernameActivity.class);
			break;
		
		case 1:
			newIntent.setClass(parent.activity, ChangePasswordActivity.class);
			break;

		case 2:
			newIntent.setClass(parent.activity, LoginActivity.class);
			break;

		case 3:
			newIntent.setClass(parent.activity, UserInfoActivity.class);
			break;
		}
		
		newIntent.putExtra("isExtends", true);
		parent.activity.startActivity(newIntent);
	}
}
