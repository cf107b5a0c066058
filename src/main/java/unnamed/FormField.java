package unnamed;

import android.view.View;

/** A form entry and the view that edits it. */
public class FormField {

	public View view;
	public CheckEntry data;

	public FormField(View view, CheckEntry data) {
		this.view = view;
		this.data = data;
	}

}
