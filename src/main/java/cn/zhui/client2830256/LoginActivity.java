package cn.zhui.client2830256;

import android.os.Bundle;

import unnamed.LoginLayout;

/** Log in with name and password; RESULT_OK when done (main waits for it at the first start). */
public class LoginActivity extends TitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginLayout(this, this));
	}

}
