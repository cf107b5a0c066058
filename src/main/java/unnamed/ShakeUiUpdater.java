/*
 * Renders the shake view's current picture item into one of four layouts, chosen by result types
 * 11, 12, 18 and 19. Images load through the activity's image loader, and each layout gets a
 * listener that launches the item's first action. After the switch, the result layout is shown and
 * the loading flag is cleared. Without a picture item nothing changes, and the loading flag stays
 * set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.CShakeView;

public final class ShakeUiUpdater implements Runnable {
	/**
	 * Package-visible so the click listeners created here can reach the view.
	 */
	final CShakeView shakeView;

	public ShakeUiUpdater(CShakeView shakeView) {
		this.shakeView=shakeView;
		
		
	}

	@Override
	public final void run() {
		if (CShakeView.getPictureItem(this.shakeView) != null) {
			// Other result types fill no layout but still reach the two steps after the switch.
			switch (CShakeView.getResultType(this.shakeView)) {
			case 11:
				// Type 11 fills product image, name and price; the image is requested square at
				// the view's image size.
				CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.buildUrl(CShakeView.getActivity(this.shakeView), CShakeView.getPictureItem(this.shakeView).content.product.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), 
						CShakeView.getProductImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
				
				CShakeView.getProductNameView(this.shakeView).setText(CShakeView.getPictureItem(this.shakeView).content.product.name);
				// The price text is a string resource prefix followed directly by the price, with
				// no separator added.
				CShakeView.getProductPriceView(this.shakeView).setText(CShakeView.getActivity(this.shakeView).getString(2131165212) + CShakeView.getPictureItem(this.shakeView).content.product.price);
				CShakeView.getProductLayout(this.shakeView).setOnClickListener(new ShakeItemClickListener11(this));
				break;
			case 12:
				// The avatar is requested at 32 dp converted to pixels, separate from the view's
				// image size, with the default icon as placeholder.
				int size = DensityUtil.dipToPx(CShakeView.getActivity(this.shakeView), 32.0F);
				CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.buildUrl(CShakeView.getActivity(this.shakeView), CShakeView.getPictureItem(this.shakeView).content.post.avatarUrl, size, size), 
						CShakeView.getPostAvatar(this.shakeView), CShakeView.getActivity(this.shakeView).defaultIcon, size, size, null, 0);
				// The author name gets a trailing colon before the post text.
				CShakeView.getPostAuthorView(this.shakeView).setText(CShakeView.getPictureItem(this.shakeView).content.post.author + ":");
				CShakeView.getPostTextView(this.shakeView).setText(CShakeView.getPictureItem(this.shakeView).content.post.text);
				// An empty post image URL hides the image view, and no request is made.
				if (!CShakeView.getPictureItem(this.shakeView).content.post.imageUrl.equals(""))
				{
					CShakeView.getPostImage(this.shakeView).setVisibility(View.VISIBLE);
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.buildUrl(CShakeView.getActivity(this.shakeView), CShakeView.getPictureItem(this.shakeView).content.post.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)),
							  CShakeView.getPostImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
				}
				else{
					CShakeView.getPostImage(this.shakeView).setVisibility(View.GONE);
				}
				CShakeView.getPostLayout(this.shakeView).setOnClickListener(new ShakeItemClickListener12(this));
				break;
			case 18:
				CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.buildUrl(CShakeView.getActivity(this.shakeView), CShakeView.getPictureItem(this.shakeView).content.entry.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)),
						  CShakeView.getEntryImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
				CShakeView.getEntryTitleView(this.shakeView).setText(CShakeView.getPictureItem(this.shakeView).content.entry.title);
				
				// The checked flag only switches between two flag images.
				if (CShakeView.getPictureItem(this.shakeView).content.entry.checked) {
					CShakeView.getEntryFlagImage(this.shakeView).setImageResource(2130837958);
				} else {
					CShakeView.getEntryFlagImage(this.shakeView).setImageResource(2130837957);
				}
				CShakeView.getEntrySummaryView(this.shakeView).setText(CShakeView.getPictureItem(this.shakeView).content.entry.summary);
				CShakeView.getEntryDetailView(this.shakeView).setText(CShakeView.getPictureItem(this.shakeView).content.entry.detail);
				CShakeView.getEntryLayout(this.shakeView).setOnClickListener(new ShakeItemClickListener18(this));
				break;
			
			case 19:
				// Type 19 uses the post imageUrl from content for the banner image.
				CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient.buildUrl(CShakeView.getActivity(this.shakeView), CShakeView.getPictureItem(this.shakeView).content.post.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)),
						  CShakeView.getBannerImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
				CShakeView.getBannerLayout(this.shakeView).setOnClickListener(new ShakeItemClickListener19(this));
				break;
			}

			// Loading is cleared only after the chosen layout has been filled and the result
			// layout shown.
			CShakeView.getResultLayout(this.shakeView).setVisibility(View.VISIBLE);
			CShakeView.setLoading(this.shakeView, false);
			}
		}
}
