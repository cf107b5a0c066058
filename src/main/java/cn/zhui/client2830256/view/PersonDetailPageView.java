/*
 * Shows one person's detail card and their item list, filled on the main thread from
 * PersonDetailData. bind must follow construction. It stores the activity, request and first
 * result, creates the loading dialog, registers action and reload callbacks on the activity, posts
 * the first fill and then reports the data to the activity. reloadDetail shows the dialog and runs
 * PersonDetailLoader on a new thread. The static accessors give that loader, the fill runnable and
 * the callbacks access to this view's private state and child views. renderResult ends a load by
 * dismissing the dialog, clearing the loading flag and showing the result's message.
 */
package cn.zhui.client2830256.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.HtmlPageResult;
import unnamed.ItemLauncher;
import unnamed.LoadingDialog;
import unnamed.PersonDetailActionHandler;
import unnamed.PersonDetailData;
import unnamed.PersonDetailFillRunnable;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailReloader;

/**
 * A person's page: the card (avatar, name, sign, address, three counts and two buttons) and a
 * list of their items. PersonDetailLoader fetches it, PersonDetailFillRunnable fills it.
 */
public class PersonDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem request;
	private HtmlPageResult response;
	/**
	 * Changed only through setLoading and renderResult, and read through isLoading; it is a plain
	 * field, not volatile.
	 */
	private boolean loading;
	/**
	 * Tied to the main looper, so every runnable posted through it runs on the UI thread whatever
	 * thread posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Dialog loadingDialog;
	/**
	 * Created together with the view; every reloadDetail runs this same instance.
	 */
	private final Runnable loadTask = new PersonDetailLoader(this);

	public PersonDetailPageView(Context context) {
		super(context);
		// Inflated with attach set to true, so the layout's views become children of this
		// LinearLayout and the find-by-id accessors below resolve against it.
		LayoutInflater.from(context).inflate(R.layout.content_person_detail, this, true);
	}

	public void bind(BaseActivity act, ActionItem ai, HtmlPageResult hpr) {
		activity = act;
		request = ai;
		response = hpr;
		// The dialog needs the activity, so it is created here rather than in the constructor;
		// reloadDetail and renderResult throw NullPointerException if called before bind.
		loadingDialog = LoadingDialog.create(act);
		act.loadCallback = new PersonDetailActionHandler(this);
		act.reloadCallback = new PersonDetailReloader(this);
		// The content is passed on untyped; showDetailInfo casts it to PersonDetailData, so any
		// other content throws ClassCastException on the calling thread.
		showDetailInfo(this, act, hpr.page.content);
		act.onDataLoaded(hpr);
	}

	public void renderResult(BaseActivity act, ActionResult result) {
		// The load ends here: the dialog closes and the flag clears before the message is shown.
		loadingDialog.dismiss();
		loading = false;
		ItemLauncher.showMessage(act, result.message, result);
	}

	/** Fills the page on the UI thread; called from the loading thread too. */
	public static void showDetailInfo(PersonDetailPageView v, BaseActivity act, Object data) {
		// The cast runs on the caller's thread before posting, but the fill itself always runs on
		// the UI thread, because the handler is bound to the main looper.
		v.handler.post(new PersonDetailFillRunnable(v, (PersonDetailData) data, act));
	}

	public static void reloadDetail(PersonDetailPageView v, BaseActivity act) {
		// show must be called on the UI thread, so reloadDetail has to be called from there; the
		// dialog is up before the worker starts.
		v.loadingDialog.show();
		// Each call starts a fresh Thread running the shared loadTask instance.
		new Thread(v.loadTask).start();
	}

	public static BaseActivity getActivity(PersonDetailPageView v) { return v.activity; }
	public static ActionItem getRequest(PersonDetailPageView v) { return v.request; }
	public static HtmlPageResult getDetailResponse(PersonDetailPageView v) { return v.response; }
	public static void setDetailResponse(PersonDetailPageView v, HtmlPageResult r) { v.response = r; }
	public static boolean isLoading(PersonDetailPageView v) { return v.loading; }
	public static void setLoading(PersonDetailPageView v, boolean loading) { v.loading = loading; }
	public static Handler getHandler(PersonDetailPageView v) { return v.handler; }
	public static Dialog getLoadingDialog(PersonDetailPageView v) { return v.loadingDialog; }
	public static Runnable getLoadTask(PersonDetailPageView v) { return v.loadTask; }
	/**
	 * Read from the activity at call time, so it works only after bind.
	 */
	public static int getScreenWidth(PersonDetailPageView v) { return v.activity.screenWidth; }

	/**
	 * Each of these looks its child up by id on every call instead of caching it; findViewById
	 * returns null if the inflated layout has no view with that id.
	 */
	public static View getCardLayout(PersonDetailPageView v) { return v.findViewById(R.id.pd_card); }
	public static ImageView getAvatarView(PersonDetailPageView v) { return (ImageView) v.findViewById(R.id.pd_avatar); }
	public static TextView getNameView(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_name); }
	public static TextView getSignView(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_sign); }
	public static TextView getAddressView(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_address); }
	public static View getOnlineIcon(PersonDetailPageView v) { return v.findViewById(R.id.pd_online); }
	public static View getStatLayout1(PersonDetailPageView v) { return v.findViewById(R.id.pd_stat1); }
	public static View getStatLayout2(PersonDetailPageView v) { return v.findViewById(R.id.pd_stat2); }
	public static View getStatLayout3(PersonDetailPageView v) { return v.findViewById(R.id.pd_stat3); }
	public static TextView getStat1Count(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_stat1_count); }
	public static TextView getStat1Label(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_stat1_label); }
	public static TextView getStat2Count(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_stat2_count); }
	public static TextView getStat2Label(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_stat2_label); }
	public static TextView getStat3Count(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_stat3_count); }
	public static TextView getStat3Label(PersonDetailPageView v) { return (TextView) v.findViewById(R.id.pd_stat3_label); }
	public static Button getPrimaryButton(PersonDetailPageView v) { return (Button) v.findViewById(R.id.pd_primary); }
	public static Button getSecondaryButton(PersonDetailPageView v) { return (Button) v.findViewById(R.id.pd_secondary); }
	public static ListView getGroupList(PersonDetailPageView v) { return (ListView) v.findViewById(R.id.pd_group); }
	public static View getGroupMoreButton(PersonDetailPageView v) { return v.findViewById(R.id.pd_group_more); }

}
