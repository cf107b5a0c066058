/*
 * Copies a parsed detail payload into the detail view. It first stores picture URLs, actions and
 * images on the view, then fills the main image, text rows, two action buttons, link and shop
 * sections, image gallery and close button. Empty strings either hide a row or leave its text
 * unchanged. Buttons get listeners that read the stored actions back from the view at click time.
 * A null payload skips all of this, a null product skips everything from the main image on, and
 * the activity's onDataLoaded is called at the end either way.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client2830256.view.CommodityDetailPageView;

/**页面数据处理*/
public final class DetailUiUpdater implements Runnable {
	/**
	 * Package-visible so the click listeners created here can reach the view, payload and
	 * activity.
	 */
	final CommodityDetailPageView detailView;
	final DetailPayload data;
	final Activity activity;

	  public DetailUiUpdater(CommodityDetailPageView detailView,DetailPayload data,Activity activity)
	  {
		  this.detailView=detailView;
		  this.data=data;
		  this.activity=activity;
	  }

	  @Override
	  public final void run()
	  {
	    // The setters run first because the button and link checks below read the actions back
	    // from the view, not from the payload.
	    if (this.data != null) {
	      CommodityDetailPageView.setPictureUrls(this.detailView, this.data.product == null ? null : this.data.product.pictureUrls);
	      // link, option and shop are dereferenced without checks, so any non-null payload must
	      // carry all three.
	      CommodityDetailPageView.setLinkAction(this.detailView, this.data.link.action);
	      CommodityDetailPageView.setProductAction(this.detailView, this.data.product == null ? null : this.data.product.action);
	      CommodityDetailPageView.setOptionAction(this.detailView, this.data.option.action);
	      CommodityDetailPageView.setShopAction(this.detailView, this.data.shop.action);
	      CommodityDetailPageView.setImages(this.detailView, this.data.images);
	      if (this.data.product != null) {
	        int size;
	        // Only the first picture URL feeds the main image, so pictureUrls needs at least one
	        // entry whenever product is non-null; an empty first URL leaves the image unsized and
	        // without the album listener.
	        if (!CommodityDetailPageView.getPictureUrls(this.detailView)[0].equals("")) {
	          // The square side is 95 percent of screen width in integer math: a 720 px screen
	          // gives 720*95/100 = 684 px. The same size goes to buildUrl and to loadImage.
	          size = CommodityDetailPageView.getActivity(this.detailView).screenWidth * 95 / 100;
	          CommodityDetailPageView.getMainImage(this.detailView).getLayoutParams().width = size;
	          CommodityDetailPageView.getMainImage(this.detailView).getLayoutParams().height = size;

	          CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, ApiClient.buildUrl(this.activity, CommodityDetailPageView.getPictureUrls(this.detailView)[0], size, size), CommodityDetailPageView.getMainImage(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, size, size, null, 0);
	          CommodityDetailPageView.getMainImage(this.detailView).setOnClickListener(new DetailAlbumClickListener(this));
	        }
	        // An empty title, subtitle or price leaves the view's existing text, whereas the
	        // optional rows below are hidden with GONE instead.
	        if (!this.data.product.title.equals(""))
	          CommodityDetailPageView.getTitleView(this.detailView).setText(this.data.product.title);
	        if (!this.data.product.subtitle.equals(""))
	          CommodityDetailPageView.getSubtitleView(this.detailView).setText(this.data.product.subtitle);
	        if (!this.data.product.price.equals(""))
	          CommodityDetailPageView.getPriceView(this.detailView).setText(this.data.product.price);
	        // A non-empty original price is shown with strike-through text; an empty one removes
	        // the row from the layout.
	        if (!this.data.product.originalPrice.equals("")) {
	          CommodityDetailPageView.getOriginalPriceView(this.detailView).setVisibility(View.VISIBLE);
	          CommodityDetailPageView.getOriginalPriceView(this.detailView).setText(this.data.product.originalPrice);
	          CommodityDetailPageView.getOriginalPriceView(this.detailView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	        } else {
	          CommodityDetailPageView.getOriginalPriceView(this.detailView).setVisibility(View.GONE);
	        }if (!this.data.product.info.equals("")) {
	          CommodityDetailPageView.getInfoView(this.detailView).setVisibility(View.VISIBLE);
	          CommodityDetailPageView.getInfoView(this.detailView).setText(this.data.product.info);
	        } else {
	          CommodityDetailPageView.getInfoView(this.detailView).setVisibility(View.GONE);
	        }if (!this.data.product.note.equals("")) {
	          CommodityDetailPageView.getNoteView(this.detailView).setVisibility(View.VISIBLE);
	          CommodityDetailPageView.getNoteView(this.detailView).setText(this.data.product.note);
	        } else {
	          CommodityDetailPageView.getNoteView(this.detailView).setVisibility(View.GONE);
	        }if (!this.data.product.remark.equals("")) {
	          CommodityDetailPageView.getRemarkView( detailView).setVisibility(View.VISIBLE);
	          CommodityDetailPageView.getRemarkView(this.detailView).setText(this.data.product.remark);
	        } else {
	          CommodityDetailPageView.getRemarkView(this.detailView).setVisibility(View.GONE);
	        } if ((this.data.product.button != null) && (CommodityDetailPageView.getProductAction(this.detailView) != null))
	        {
	          // Reached only when the payload has a button spec and the view holds a product
	          // action; if either is missing, the button is hidden. A visible button gets its text
	          // and is made clickable, disabled or not.
	          if (this.data.product.button.visible) {
	            CommodityDetailPageView.getFirstButton(this.detailView).setVisibility(View.VISIBLE);
	            CommodityDetailPageView.getFirstButton(this.detailView).setClickable(true);
	            CommodityDetailPageView.getFirstButtonText(this.detailView).setText(this.data.product.button.text);
	            if (!this.data.product.button.disabled) {
	            	// Styles 0, 1 and 2 pick one of three backgrounds; any other style keeps the
	            	// current background but still attaches the listener.
	            	switch (this.data.product.button.style)
					{
					case 0:
						CommodityDetailPageView.getFirstButton(this.detailView).setBackgroundResource(2130837533);
						break;
					case 1:
						CommodityDetailPageView.getFirstButton(this.detailView).setBackgroundResource(2130837530);
						break;
					case 2:
					  CommodityDetailPageView.getFirstButton(this.detailView).setBackgroundResource(2130837541);
					}
					CommodityDetailPageView.getFirstButton(this.detailView).setOnClickListener(new DetailFirstButtonListener(this));
	            }
	            else
	            {
	              // A disabled button gets the style-0 background and no listener is attached
	              // here.
	              CommodityDetailPageView.getFirstButton(this.detailView).setBackgroundResource(2130837533);
	            }
	          }
	          else
	          {
	            CommodityDetailPageView.getFirstButton(this.detailView).setVisibility(View.GONE);
	          }
	        }
	        else {
	          CommodityDetailPageView.getFirstButton(this.detailView).setVisibility(View.GONE);
	        }if (this.data.link.title.equals("")) {
	          // An empty link title hides the whole link section, whatever its subtitle, summary
	          // or action hold.
	          CommodityDetailPageView.getLinkLayout(this.detailView).setVisibility(View.GONE);
	        } else {
	          CommodityDetailPageView.getLinkLayout(this.detailView).setVisibility(View.VISIBLE);

	          if (!this.data.link.title.equals(""))
	            CommodityDetailPageView.getLinkTitleView(this.detailView).setText(this.data.link.title);
	          if (!this.data.link.subtitle.equals(""))
	            CommodityDetailPageView.getLinkSubtitleView(this.detailView).setText(this.data.link.subtitle);
	          if (!this.data.link.summary.equals(""))
	            CommodityDetailPageView.getLinkSummaryView(this.detailView).setText(this.data.link.summary);
	          // Without a link action, the section is shown but gets no click listener.
	          if (CommodityDetailPageView.getLinkAction(this.detailView) != null) {
	            CommodityDetailPageView.getLinkLayout(this.detailView).setOnClickListener(new DetailLinkClickListener(this));
	          }
	        }
	        // The second button follows the same rules as the first, keyed on the option button
	        // spec and the stored option action.
	        if ((this.data.option.button != null) && (CommodityDetailPageView.getOptionAction(this.detailView) != null))
	        {
	          if (this.data.option.button.visible) {
	            CommodityDetailPageView.getSecondButton(this.detailView).setVisibility(View.VISIBLE);
	            CommodityDetailPageView.getSecondButton(this.detailView).setClickable(true);
	            CommodityDetailPageView.getSecondButtonText(this.detailView).setText(this.data.option.button.text);
	            if (!this.data.option.button.disabled) {
	            	switch (this.data.option.button.style)
					{
					case 0:
						CommodityDetailPageView.getSecondButton(this.detailView).setBackgroundResource(2130837533);
						break;
					case 1:
						CommodityDetailPageView.getSecondButton(this.detailView).setBackgroundResource(2130837530);
						break;
					case 2:
					  CommodityDetailPageView.getSecondButton(this.detailView).setBackgroundResource(2130837541);
					}
					CommodityDetailPageView.getSecondButton(this.detailView).setOnClickListener(new DetailOptionButtonListener(this));
	            }
	            else
	            {
	              CommodityDetailPageView.getSecondButton(this.detailView).setBackgroundResource(2130837533);
	            }
	          }
	          else
	          {
	            CommodityDetailPageView.getSecondButton(this.detailView).setVisibility(View.GONE);
	          }
	        }
	        else {
	          CommodityDetailPageView.getSecondButton(this.detailView).setVisibility(View.GONE);
	        }if (this.data.shop.name.equals("")) {
	          // An empty shop name hides the whole shop section, including icon, badge and click
	          // area.
	          CommodityDetailPageView.getShopLayout(this.detailView).setVisibility(View.GONE);
	        } else {
	          CommodityDetailPageView.getShopLayout(this.detailView).setVisibility(View.VISIBLE);

	          if (!this.data.shop.iconUrl.equals("")) {
	            // The icon is requested at the icon view's current width, used for both
	            // dimensions.
	            int iconSize = CommodityDetailPageView.getShopIcon(this.detailView).getWidth();
	            CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, ApiClient.buildUrl(this.activity, this.data.shop.iconUrl, iconSize, iconSize), CommodityDetailPageView.getShopIcon(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, iconSize, iconSize, null, 0);
	          }
	          if (!this.data.shop.name.equals(""))
	            CommodityDetailPageView.getShopNameView(this.detailView).setText(this.data.shop.name);
	          if (!this.data.shop.badge.equals(""))
	          {
	            // A non-zero id from getDrawableId is set as a local resource. Zero makes the code
	            // treat the badge string as an image address and load it as png at the badge
	            // view's current size.
	            int i = DensityUtil.getDrawableId(CommodityDetailPageView.getActivity(this.detailView), this.data.shop.badge);
	            if (i == 0)
	              CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, this.data.shop.badge, CommodityDetailPageView.getShopBadge(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, CommodityDetailPageView.getShopBadge(this.detailView).getWidth(), CommodityDetailPageView.getShopBadge(this.detailView).getHeight(), "png", 1);
	            else {
	              CommodityDetailPageView.getShopBadge(this.detailView).setImageResource(i);
	            }
	          }if (CommodityDetailPageView.getShopAction(this.detailView) != null)
	            CommodityDetailPageView.getShopClickView(this.detailView).setOnClickListener(new DetailShopClickListener(this));
	        }
	        // The gallery is hidden when images is null, empty, or its first URL is empty;
	        // otherwise a new DetailImageAdapter is built on the view.
	        if ((this.data.images == null) || (this.data.images.size() == 0) || (this.data.images.get(0).url.equals("")))
	        {
	          CommodityDetailPageView.getImageSection(this.detailView).setVisibility(View.GONE);
	        }
	        else
	        {
	          CommodityDetailPageView.getImageSection(this.detailView).setVisibility(View.VISIBLE);
	          DetailImageAdapter imageAdapter = new DetailImageAdapter(this.detailView,CommodityDetailPageView.getActivity(this.detailView));
	          CommodityDetailPageView.getImageGallery(this.detailView).setAdapter(imageAdapter);
	        }
	        // The close button gets its image and listener only inside the product branch.
	        CommodityDetailPageView.getCloseButton(this.detailView).setImageResource(2130837625);
	        CommodityDetailPageView.getCloseButton(this.detailView).setOnClickListener(new DetailCloseListener(this));
	  	}
	    }
	    // Runs whether or not the payload or product was null.
	    CommodityDetailPageView.getActivity(this.detailView).onDataLoaded(CommodityDetailPageView.getResponse(this.detailView));
	  }
}
