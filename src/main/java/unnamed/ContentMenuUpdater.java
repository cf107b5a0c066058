package unnamed;

import android.view.Menu;

import cn.zhui.client2830256.view.ContentShowView;

/*
 * Purpose: Stores the menu in the ContentShowView and reloads it,
 *          passing whether an original URL is set
 */
public class ContentMenuUpdater {
	public final ContentShowView contentView;
	
	public ContentMenuUpdater(ContentShowView newContentView) {
		contentView = newContentView;
	}
	
	public void updateMenu(Menu menu) {
		contentView.mMenu = menu;
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
