package cn.zhui.client2830256;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

import java.util.ArrayList;

/**
 * The option rows behind the home grid's "more" cell. With HideAccount the account row is left out
 * and the adapter's alternative icons skip its icon.
 */
public class OptionListActivity extends TitleActivity {

	public ListView listView;
	public boolean useAltIcons;
	public boolean fromUserInfo;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useAltIcons = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		loadingDialog = new LoadingDialog(this);
		setTitle(R.string.drawer_app_drawer_title);
		setContentView(new OptionListLayout(this, this));
	}

	public static Dialog getLoadingDialog(OptionListActivity activity) {
		return activity.loadingDialog;
	}

	/** The rows in screen order; the row types pick their click actions. */
	public static void initOptions(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.option_localsettings), 2));
		if (!activity.useAltIcons) {
			items.add(new OptionItem(activity, activity.getString(R.string.fScrActivityUMAfterLogin_T_text), 1));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_checkupdate), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_feedback), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_website), 7));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 6));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

}
