/*
 * Fills the person detail page from loaded PersonDetailData. It sets up the profile card (avatar,
 * name, online badge, signature, address, three stat counters and up to two action buttons), then
 * the grouped item list and its optional more button. Each optional piece of data decides
 * visibility, so an empty string or a null part hides its view. Click listeners are built from
 * this runnable and the relevant data item.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;
import cn.zhui.client2830256.view.PersonDetailPageView;

public final class PersonDetailFillRunnable implements Runnable {
	private PersonDetailPageView personDetailView;
	private PersonDetailData detail;
	/**
	 * Context used for the dip conversion, the avatar URL and the group list adapter.
	 */
	final BaseActivity activity;

	public PersonDetailFillRunnable(
			final PersonDetailPageView personDetailView1,
			final PersonDetailData detailData,
			final BaseActivity activity1) {
		personDetailView = personDetailView1;
		detail = detailData;
		activity = activity1;
	}

	@Override
	public final void run() {
		// A null detail leaves every view as it was.
		if (detail != null) {
			final PersonInfo person;
			final PersonCardButton primaryButton;
			person = detail.card.info;
			// Without profile info the whole card is hidden and neither action button is set up;
			// the group list below is still filled.
			if (person != null) {
				PersonDetailPageView.getCardLayout(personDetailView)
						.setVisibility(View.VISIBLE);
				if (person != null) {
					// avatarUrl, name, sign and address must be non-null; an empty string hides
					// the matching view.
					if (!person.avatarUrl.equals("")) {
						PersonDetailPageView.getAvatarView(personDetailView)
								.setVisibility(View.VISIBLE);
						// The same pixel size goes into the avatar URL from buildUrl and into
						// loadImage as width and height.
						final int avatarSize = DensityUtil.dipToPx(activity, 64.0F);
						PersonDetailPageView
								.getActivity(personDetailView).imageLoader
								.loadImage(
										activity,
										ApiClient.buildUrl(activity,
												person.avatarUrl, avatarSize,
												avatarSize),
										PersonDetailPageView
												.getAvatarView(personDetailView),
										PersonDetailPageView
												.getActivity(personDetailView).defaultImage,
										avatarSize, avatarSize, null, 0);
					} else
						PersonDetailPageView.getAvatarView(personDetailView)
								.setVisibility(View.GONE);
					if (!person.name.equals("")) {
						PersonDetailPageView.getNameView(personDetailView)
								.setVisibility(View.VISIBLE);
						PersonDetailPageView.getNameView(personDetailView)
								.setText(person.name);
					} else
						PersonDetailPageView.getNameView(personDetailView)
								.setVisibility(View.GONE);
					if (person.online)
						PersonDetailPageView.getOnlineIcon(personDetailView)
								.setBackgroundResource(R.drawable.vip);
					else
						PersonDetailPageView.getOnlineIcon(personDetailView)
								.setBackgroundResource(R.drawable.no_vip);
					if (!person.sign.equals("")) {
						PersonDetailPageView.getSignView(personDetailView)
								.setVisibility(View.VISIBLE);
						PersonDetailPageView.getSignView(personDetailView)
								.setText(person.sign);
					} else
						PersonDetailPageView.getSignView(personDetailView)
								.setVisibility(View.GONE);
					if (!person.address.equals("")) {
						PersonDetailPageView.getAddressView(personDetailView)
								.setVisibility(View.VISIBLE);
						PersonDetailPageView.getAddressView(personDetailView)
								.setText(person.address);
					} else
						PersonDetailPageView.getAddressView(personDetailView)
								.setVisibility(View.GONE);
					// Each stat cell is a third of the screen width less 10 pixels, e.g. 1080 / 3
					// - 10 = 350; integer division drops any remainder.
					PersonDetailPageView.getStatLayout1(personDetailView)
							.getLayoutParams().width = PersonDetailPageView
							.getScreenWidth(personDetailView) / 3 - 10;
					PersonDetailPageView.getStatLayout2(personDetailView)
							.getLayoutParams().width = PersonDetailPageView
							.getScreenWidth(personDetailView) / 3 - 10;
					PersonDetailPageView.getStatLayout3(personDetailView)
							.getLayoutParams().width = PersonDetailPageView
							.getScreenWidth(personDetailView) / 3 - 10;
					// Concatenating with an empty string turns each count into a String for
					// setText.
					PersonDetailPageView.getStat1Count(personDetailView)
							.setText(person.stat1.count + "");
					PersonDetailPageView.getStat1Label(personDetailView)
							.setText(person.stat1.label);
					PersonDetailPageView.getStat2Count(personDetailView)
							.setText(person.stat2.count + "");
					PersonDetailPageView.getStat2Label(personDetailView)
							.setText(person.stat2.label);
					PersonDetailPageView.getStat3Count(personDetailView)
							.setText(person.stat3.count + "");
					PersonDetailPageView.getStat3Label(personDetailView)
							.setText(person.stat3.label);
					// The three cells map in order to the score, fans and follow listeners, each
					// given the same person.
					PersonDetailPageView.getStatLayout1(personDetailView)
							.setOnClickListener(new ScoreClickListener(this,
									person));
					PersonDetailPageView.getStatLayout2(personDetailView)
							.setOnClickListener(new FansClickListener(this,
									person));
					PersonDetailPageView.getStatLayout3(personDetailView)
							.setOnClickListener(new FollowClickListener(this,
									person));
				}
				primaryButton = detail.card.primaryButton;
				if (primaryButton != null) {
					PersonDetailPageView.getPrimaryButton(personDetailView)
							.setVisibility(View.VISIBLE);
					PersonDetailPageView.getPrimaryButton(personDetailView)
							.setText(primaryButton.text);
					// The primary flag selects a grey background with white text; otherwise the
					// button gets a white background with dark grey text.
					if (primaryButton.primary) {
						PersonDetailPageView.getPrimaryButton(personDetailView)
								.setBackgroundResource(R.drawable.grey_bg);
						PersonDetailPageView.getPrimaryButton(personDetailView)
								.setTextColor(Color.WHITE);
					} else {
						PersonDetailPageView.getPrimaryButton(personDetailView)
								.setBackgroundResource(R.drawable.white_bg);
						PersonDetailPageView.getPrimaryButton(personDetailView)
								.setTextColor(
										personDetailView.getResources()
												.getColor(R.color.dark_grey));
					}
					PersonDetailPageView.getPrimaryButton(personDetailView)
							.setOnClickListener(
									new PrimaryActionListener(this,
											primaryButton));
				} else {
					PersonDetailPageView.getPrimaryButton(personDetailView)
							.setVisibility(View.GONE);
				}
				PersonCardButton secondaryButton = detail.card.secondaryButton;
				if (secondaryButton != null) {
					PersonDetailPageView.getSecondaryButton(personDetailView)
							.setVisibility(View.VISIBLE);
					// For the secondary button the primary flag means enabled. Only then are its
					// text and listener set; a disabled button keeps whatever text and listener it
					// already had.
					if (secondaryButton.primary) {
						PersonDetailPageView.getSecondaryButton(personDetailView)
								.setEnabled(true);
						PersonDetailPageView.getSecondaryButton(personDetailView)
								.setText(secondaryButton.text);
						PersonDetailPageView.getSecondaryButton(personDetailView)
								.setOnClickListener(
										new SecondaryActionListener(this,
												secondaryButton));
					} else {
						PersonDetailPageView.getSecondaryButton(personDetailView)
								.setEnabled(false);
					}
				} else {
					PersonDetailPageView.getSecondaryButton(personDetailView)
							.setVisibility(View.GONE);
				}
			} else {
				PersonDetailPageView.getCardLayout(personDetailView)
						.setVisibility(View.GONE);
			}
			final DetailGroup group = detail.group;
			// A new adapter over group.items is built on each fill, replacing any previous one.
			if (group != null) {
				PersonDetailPageView.getGroupList(personDetailView)
						.setVisibility(View.VISIBLE);
				PersonDetailAdapter adapter = new PersonDetailAdapter(
						personDetailView, activity, group.items);
				PersonDetailPageView.getGroupList(personDetailView).setAdapter(
						adapter);
				// The more button appears only when the group has a moreAction; with no group,
				// both the list and the button are hidden.
				if (group.moreAction != null) {
					PersonDetailPageView.getGroupMoreButton(personDetailView)
							.setVisibility(View.VISIBLE);
					PersonDetailPageView.getGroupMoreButton(
							personDetailView).setOnClickListener(
							new GroupActionListener(this, group));
				} else {
					PersonDetailPageView.getGroupMoreButton(personDetailView)
							.setVisibility(View.GONE);
				}
			} else {
				PersonDetailPageView.getGroupList(personDetailView)
						.setVisibility(View.GONE);
				PersonDetailPageView.getGroupMoreButton(personDetailView)
						.setVisibility(View.GONE);
			}
		}
	}
}
