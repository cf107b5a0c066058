package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2830256.view.ModulePageView;

/**
 * Handles a choice in a ModulePageView action list dialog. An index inside the action list
 * launches that ActionItem. The index just past the list starts the view's query task on a new
 * thread, but only when the result is not marked as the last one.
 */
public final class ModulePageActionClickListener implements
		DialogInterface.OnClickListener {
	private ModulePageView modulePageView;
	private ActionResult result;
	private Context context;
	private CharSequence[] sequences;

	public ModulePageActionClickListener(
			final ModulePageView modulePageView1, final ActionResult actionResult,
			final Context context, final CharSequence[] sequences1) {
		modulePageView = modulePageView1;
		result = actionResult;
		this.context = context;
		sequences = sequences1;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Example: with three actions, which 0 to 2 launch an item, while which 3 starts the query
		// unless isLast is set.
		if (which < result.actions.size()) {
			ItemLauncher.launch(context, (ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.isLast) {
			new Thread(
					ModulePageView.getQueryTask(modulePageView))
					.start();
		} else {
			CharSequence[] currentSequences = this.sequences;
		}
	}
}
