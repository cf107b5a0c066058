package cn.zhui.client2830256;

import android.os.Bundle;

import unnamed.RegLayout;

/** Register a new account; RESULT_OK when done (main waits for it at the first start). */
public class RegActivity extends TitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegLayout(this, this));
	}

}
