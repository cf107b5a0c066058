/*
 * Turns a page's module list into stacked native widgets: galleries, grids, lists, a rotating
 * ticker, framed book covers and server-described layouts, each wired to launch its item's action
 * on click. render must run first, because it stores the host activity that the static accessors
 * read. It also creates the touch callback that dispatchTouchEvent feeds. touchFlags and
 * selectFlags are cleared on each render and handed out to other code, and isLocked reads the two
 * lists side by side.
 */
package cn.zhui.client2830256.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.zhui.client2830256.BaseActivity;
import unnamed.ApiClient;
import unnamed.ContentItem;
import unnamed.FrameImageCell;
import unnamed.GalleryModuleView;
import unnamed.GridItemAdapter;
import unnamed.GridModuleView;
import unnamed.ImageLoader;
import unnamed.ItemLauncher;
import unnamed.ListModuleView;
import unnamed.ModuleItemAdapter;
import unnamed.ModulePageData;
import unnamed.ModulePageTouchListener;
import unnamed.PageTouchCallback;
import unnamed.ResourceItemView;
import unnamed.RollerModuleView;

import java.util.ArrayList;

/**
 * The native part of a module page: it builds one widget per module of the page data, top to
 * bottom, and tells its touch callback of every touch.
 */
public class ModulePageLayout extends LinearLayout {

	/**
	 * Set by render; getImageLoader and getDefaultImage dereference it, so they need render to
	 * have run.
	 */
	private BaseActivity activity;
	/**
	 * Read in step with selectFlags by index; isLocked needs selectFlags to be at least as long as
	 * this list.
	 */
	private ArrayList<Boolean> touchFlags = new ArrayList<Boolean>();
	private ArrayList<Boolean> selectFlags = new ArrayList<Boolean>();
	private PageTouchCallback touchCallback;

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Replaces the modules shown with those of the page. */
	public void render(ModulePageData data, BaseActivity activity) {
		this.activity = activity;
		touchCallback = new ModulePageTouchListener(this, activity);
		// A repeated render drops the old widgets and both flag lists, so nothing from the
		// previous page remains.
		removeAllViews();
		touchFlags.clear();
		selectFlags.clear();
		for (ModulePageData.Module m : data.modules) {
			switch (m.type) {
			case ModulePageData.Module.GALLERY:
				GalleryModuleView gallery = new GalleryModuleView(this, activity);
				// Galleries, image grids and lists all use ModuleItemAdapter and differ only in
				// the mode passed to it: 2, 0 or 1.
				gallery.gallery.setAdapter(new ModuleItemAdapter(this, activity, m.items, 2, m.config));
				gallery.gallery.setOnItemClickListener(launcher(m.items));
				addView(gallery);
				break;
			case ModulePageData.Module.GRID:
			case ModulePageData.Module.IMAGES:
				GridModuleView grid = new GridModuleView(this, activity);
				// A column count of zero or less becomes a single column.
				grid.grid.setNumColumns(m.config.columns > 0 ? m.config.columns : 1);
				grid.grid.setAdapter(m.type == ModulePageData.Module.GRID
				        ? new GridItemAdapter(this, activity, m.items, m.config)
				        : new ModuleItemAdapter(this, activity, m.items, 0, m.config));
				grid.grid.setOnItemClickListener(launcher(m.items));
				addView(grid);
				break;
			case ModulePageData.Module.LIST:
				ListModuleView list = new ListModuleView(this, activity);
				list.list.setAdapter(new ModuleItemAdapter(this, activity, m.items, 1, m.config));
				list.list.setOnItemClickListener(launcher(m.items));
				addView(list);
				break;
			case ModulePageData.Module.ROLLER:
				final RollerModuleView roller = new RollerModuleView(this, activity);
				roller.roller.setItems(m.items);
				roller.roller.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// A tap launches the action of whatever item the ticker reports as current
						// at that moment.
						ItemLauncher.launch(getContext(), roller.roller.getCurrentItem().action, null);
					}
				});
				addView(roller);
				break;
			case ModulePageData.Module.BOOK:
				for (Object o : m.items) {
					final ContentItem item = (ContentItem) o;
					FrameImageCell book = new FrameImageCell(this, activity);
					// Each book cell asks for an image as wide as the page with height 0. getWidth
					// explains which width is used before the first layout.
					activity.imageLoader.loadImage(activity, ApiClient.buildUrl(activity,
					        item.imageUrl, getWidth(this), 0), book.image, activity.defaultImage,
					        getWidth(this), 0, null, 0);
					book.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							ItemLauncher.launch(getContext(), item.action, null);
						}
					});
					addView(book);
				}
				break;
			case ModulePageData.Module.LAYOUT:
				addView(new ResourceItemView(this, activity, m.layout));
				break;
			// Module types not listed above add nothing to the page.
			default:
				break;
			}
		}
	}

	/**
	 * The clicked position indexes the module's own item list, so the adapter must show the items
	 * in that order.
	 */
	private AdapterView.OnItemClickListener launcher(final ArrayList items) {
		return new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemLauncher.launch(getContext(), ((ContentItem) items.get(position)).action, null);
			}
		};
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The callback sees every event before the children do, including events a child consumes.
		// Before the first render the callback is null, and touches pass straight through.
		if (touchCallback != null) {
			touchCallback.onPageTouch(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/** The page width: the screen's, until the layout has been measured. */
	public static int getWidth(ModulePageLayout l) {
		// During the first render the view is still 0 wide, so on a 1080-pixel screen this returns
		// 1080.
		return l.getWidth() > 0 ? l.getWidth() : l.getResources().getDisplayMetrics().widthPixels;
	}

	public static ArrayList<Boolean> getTouchFlags(ModulePageLayout l) {
		return l.touchFlags;
	}

	public static ArrayList<Boolean> getSelectFlags(ModulePageLayout l) {
		return l.selectFlags;
	}

	public static ImageLoader getImageLoader(ModulePageLayout l) {
		return l.activity.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout l) {
		return l.activity.defaultImage;
	}

	/** Locked while a gallery is touched away from its first picture. */
	public static boolean isLocked(ModulePageLayout l) {
		// For example, touchFlags [false, true] with selectFlags [true, false] locks the page,
		// because index 1 is touched but not selected.
		for (int i = 0; i < l.touchFlags.size(); i++) {
			if (l.touchFlags.get(i) && !l.selectFlags.get(i)) {
				return true;
			}
		}
		return false;
	}

}
