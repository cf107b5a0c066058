/*
 * A chat input bar whose text field and send button are found among its inflated children by id on
 * every call. Each method therefore needs those child views to be in place.
 */
package cn.zhui.client2830256.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2830256.R;

/** The chat's input line: a text field and its send button. */
public class ChatInputBox extends LinearLayout {

	public ChatInputBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getInputText() {
		return ((EditText) findViewById(R.id.wsm_input_text)).getText().toString();
	}

	public void setMessage(String text) {
		((EditText) findViewById(R.id.wsm_input_text)).setText(text);
	}

	/**
	 * Only clicks on the send button reach this listener, and a later call replaces the earlier
	 * listener.
	 */
	public void setOnSendListener(View.OnClickListener listener) {
		findViewById(R.id.wsm_input_send).setOnClickListener(listener);
	}

}
