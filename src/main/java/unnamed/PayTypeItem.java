/*
 * Holds one pay type's display title and numeric id; the activity argument is not stored.
 */
package unnamed;

import cn.zhui.client2830256.WeShopPayActivity;

public final class PayTypeItem {
	String title;
	int typeId;
	
	public PayTypeItem(WeShopPayActivity activity, String title, int typeId){
		this.title = title;
		this.typeId = typeId;
	}
}
