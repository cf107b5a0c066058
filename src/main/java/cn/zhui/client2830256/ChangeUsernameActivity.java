package cn.zhui.client2830256;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/** Change the user name (checked with the password). */
public class ChangeUsernameActivity extends TitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameLayout(this, this));
	}

}
