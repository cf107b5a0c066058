/*
 * Click listener that builds a mailto SENDTO intent to the feedback address string and shows a
 * chooser for it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2830256.R;

/** The feedback row: a mail to the feedback address, with the user's name in the subject. */
final class OpenFeedbackClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OpenFeedbackClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + adapter.activity.getString(R.string.feedback_mail)));
		// The subject is the feedback label, " - ", then the stored username, as in "label -
		// name"; with no stored name it ends after the dash.
		intent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getString(R.string.option_feedback) + " - "
		        + adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
		adapter.activity.startActivity(Intent.createChooser(intent, adapter.activity.getString(R.string.option_feedback)));
	}
}
