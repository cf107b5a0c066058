/*
 * Fills the screen with a ChangePasswordLayout built for this activity, after TitleActivity's own
 * onCreate has run.
 */
package cn.zhui.client2830256;

import android.os.Bundle;

import unnamed.ChangePasswordLayout;

/** Change the password. */
public class ChangePasswordActivity extends TitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordLayout(this, this));
	}

}
