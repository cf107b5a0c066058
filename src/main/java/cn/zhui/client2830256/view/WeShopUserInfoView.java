/*
 * Inflates the user-center layout. Once bind is called, it wires the entry views to their click
 * listeners and fetches the user's info on a new thread. The reply is posted back through a
 * Handler created on the constructing thread. On success, the avatar, the name and the three link
 * entries are filled and given listeners that hold the reply; on failure, the message is shown in
 * a dialog. Every touch first updates a PullTracker with its distance from the finger-down point
 * and is then handed to PullDownTouchListener, which uses the static accessors to move the header
 * and call startRefresh. Until bind runs, pulls have no effect and no entry has a click listener.
 */
package cn.zhui.client2830256.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.component.RoundImageView;
import unnamed.ApiClient;
import unnamed.AvatarLoadRunnable;
import unnamed.DismissDialogListener;
import unnamed.FilterByType3Listener;
import unnamed.FilterByType4Listener;
import unnamed.FilterByType5Listener;
import unnamed.FilterByType6Listener;
import unnamed.FilterByType8Listener;
import unnamed.LoadListClickListener;
import unnamed.OpenHomepageListener;
import unnamed.OpenLinkAListener;
import unnamed.OpenLinkBListener;
import unnamed.OpenLinkCListener;
import unnamed.OpenLinkDListener;
import unnamed.OpenOptionListListener;
import unnamed.PullDownTouchListener;
import unnamed.UserInfoData;

/** The user center: my avatar and name (my home page), my links, my orders by state, friends' posts and settings. */
public class WeShopUserInfoView extends LinearLayout {

	/** How far the finger has pulled since it went down; negative while pulling down. */
	public static class PullTracker {
		/**
		 * Computed as downY minus the current Y, so a finger 30 px below its down point gives -30.
		 */
		public int offset;
		/**
		 * Raw screen Y of the last ACTION_DOWN.
		 */
		float downY;
	}

	private BaseActivity activity;
	private String hideAccount;
	private int actionType;
	private final PullTracker tracker = new PullTracker();
	/**
	 * Bound to the looper of the thread that constructs the view; load posts its results here.
	 */
	private final Handler handler = new Handler();
	/**
	 * Null until bind, so touches before bind only update the tracker.
	 */
	private PullDownTouchListener pull;

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.wsu_info, this);
	}

	/** Loads the user's data; hideAccount is "1" when the account entries are hidden, else "0". */
	public void bind(BaseActivity activity, String hideAccount) {
		// Must be set before load, which uses the activity for the request and for the error
		// dialog.
		this.activity = activity;
		this.hideAccount = hideAccount;
		findViewById(R.id.wsu_friends).setOnClickListener(new LoadListClickListener(this));
		findViewById(R.id.wsu_options).setOnClickListener(new OpenOptionListListener(this));
		findViewById(R.id.wsu_filter3).setOnClickListener(new FilterByType3Listener(this));
		findViewById(R.id.wsu_filter4).setOnClickListener(new FilterByType4Listener(this));
		findViewById(R.id.wsu_filter5).setOnClickListener(new FilterByType5Listener(this));
		findViewById(R.id.wsu_filter6).setOnClickListener(new FilterByType6Listener(this));
		findViewById(R.id.wsu_filter8).setOnClickListener(new FilterByType8Listener(this));
		pull = new PullDownTouchListener(this);
		load();
	}

	/** Every touch is tracked for the pull-down, rows included; a pull takes the touch from them. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			tracker.downY = e.getRawY();
		}
		// Recomputed on every event, moves included: down at 400 and now at 450 gives -50.
		tracker.offset = (int) (tracker.downY - e.getRawY());
		if (pull != null) {
			pull.onTouch(this, e);
		}
		// The children still receive the event, but their answer is ignored. Returning true keeps
		// the rest of the gesture coming to this view.
		super.dispatchTouchEvent(e);
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Once the finger is more than 10 px below its down point, the children lose the gesture
		// to this view: -11 intercepts, -10 does not.
		return tracker.offset < -10;
	}

	private void load() {
		new Thread(new Runnable() {
			public void run() {
				try {
					final UserInfoData data = ApiClient.getUserInfo(activity);
					handler.post(new Runnable() {
						public void run() {
							// Hidden for both success and failure statuses; only the exception
							// path below leaves the indicator visible.
							getRefreshIndicator(WeShopUserInfoView.this).setVisibility(GONE);
							if (data.status.success) {
								show(data);
							} else {
								showError(data.status.message);
							}
						}
					});
				} catch (final Exception e) {
					// Network or parse failures land here and show the exception's message.
					handler.post(new Runnable() {
						public void run() {
							showError(e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	private void show(UserInfoData data) {
		// Posted, so the avatar starts loading only after show has set the texts and listeners
		// below.
		handler.post(new AvatarLoadRunnable(this, data, (RoundImageView) findViewById(R.id.wsu_avatar)));
		((TextView) findViewById(R.id.wsu_name)).setText(data.user.name);
		// Each listener holds this reply's data until the next successful load installs new ones.
		findViewById(R.id.wsu_home).setOnClickListener(new OpenHomepageListener(this, data));
		((TextView) findViewById(R.id.wsu_link1)).setText(data.firstLink.title);
		findViewById(R.id.wsu_link1).setOnClickListener(new OpenLinkAListener(this, data));
		((TextView) findViewById(R.id.wsu_link2)).setText(data.secondLink.title);
		findViewById(R.id.wsu_link2).setOnClickListener(new OpenLinkBListener(this, data));
		findViewById(R.id.wsu_link2_more).setOnClickListener(new OpenLinkDListener(this, data));
		((TextView) findViewById(R.id.wsu_link3)).setText(data.thirdLink.title);
		findViewById(R.id.wsu_link3).setOnClickListener(new OpenLinkCListener(this, data));
	}

	private void showError(String message) {
		new AlertDialog.Builder(activity).setMessage(message)
		        .setPositiveButton(R.string.ok, new DismissDialogListener(this)).show();
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	/** The screen opened last from here (200009 home page, 232 orders). */
	public static void setActionType(WeShopUserInfoView v, int type) {
		v.actionType = type;
	}

	public static String getHideAccountFlag(WeShopUserInfoView v) {
		return v.hideAccount;
	}

	public static PullTracker getPullTracker(WeShopUserInfoView v) {
		return v.tracker;
	}

	public static View getHeaderView(WeShopUserInfoView v) {
		return v.findViewById(R.id.wsu_header);
	}

	public static View getRefreshIndicator(WeShopUserInfoView v) {
		return v.findViewById(R.id.wsu_refresh);
	}

	/** Pulled far enough: the data is loaded again; the indicator shows until it is in. */
	public static void startRefresh(WeShopUserInfoView v) {
		// Shown here and hidden again when load posts its result, unless the load throws.
		getRefreshIndicator(v).setVisibility(VISIBLE);
		v.load();
	}

	/** Moves the header by dy pixels (negative: up, out of sight). */
	public static void scrollHeaderBy(WeShopUserInfoView v, int dy) {
		View header = getHeaderView(v);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
		// Changes accumulate: two calls with -20 leave the header 40 px higher than before them.
		params.topMargin += dy;
		header.setLayoutParams(params);
	}

}
