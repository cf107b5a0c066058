/*
 * Builds the registration screen by inflating reg_layout into this RelativeLayout and setting the
 * activity title. The four input fields are passed to a RegSubmitListener on the register button.
 * The listener reads the fields only when clicked, so their text at that moment is what gets
 * submitted.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2830256.R;
import cn.zhui.client2830256.RegActivity;

public final class RegLayout extends RelativeLayout {
    final RegActivity activity;

    public RegLayout(RegActivity regActivity, Context context) {
        super(context);
        this.activity = regActivity;
        inflate(context, R.layout.reg_layout, this);
        EditText userField = (EditText) findViewById(R.id.reg_username);
        EditText passField = (EditText) findViewById(R.id.reg_password);
        EditText phoneField = (EditText) findViewById(R.id.reg_phone);
        EditText emailField = (EditText) findViewById(R.id.reg_email);
        ((TextView) findViewById(R.id.reg_regbutton)).setOnClickListener(new RegSubmitListener(this, regActivity, userField, passField, phoneField, emailField));
        regActivity.setTitleText(getResources().getString(R.string.share_reg), null);
    }
}
