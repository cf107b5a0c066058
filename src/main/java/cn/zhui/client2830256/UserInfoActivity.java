package cn.zhui.client2830256;

import android.os.Bundle;

import unnamed.UserInfoLayout;

/** The account info: name, password, and log out (or log in when logged out). */
public class UserInfoActivity extends TitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoLayout(this, this));
	}

}
