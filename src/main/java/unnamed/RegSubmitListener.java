/*
 * Validates the registration form on click, then starts RegRequestRunnable on a new thread with
 * the trimmed user name, password, phone and email.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2830256.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
    final RegLayout layout;
    private EditText userField;
    private EditText passField;
    private EditText phoneField;
    private EditText emailField;

    RegSubmitListener(RegLayout regLayout, RegActivity regActivity, EditText userField, EditText passField, EditText phoneField, EditText emailField) {
        this.layout = regLayout;
        this.userField = userField;
        this.passField = passField;
        this.phoneField = phoneField;
        this.emailField = emailField;
    }

    @Override
    public final void onClick(View view) {
        String username = this.userField.getText().toString().trim();
        String password = this.passField.getText().toString().trim();
        String phone = this.phoneField.getText().toString().trim();
        String email = this.emailField.getText().toString().trim();
        // Only user name and password are required. If either is empty after trimming, the click
        // is silently ignored. Phone and email may be empty and are then left out of the request.
        if (username != null && password != null && !username.equals("") && !password.equals("")) {
            new Thread(new RegRequestRunnable(this, username, password, phone, email)).start();
        }
    }
}
