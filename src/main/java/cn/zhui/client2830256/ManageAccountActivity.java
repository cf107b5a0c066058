package cn.zhui.client2830256;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account-management menu: change name or password, switch account, account info. */
public class ManageAccountActivity extends TitleActivity {

	public ListView accountListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountLayout(this, this));
	}

}
