package cn.zhui.client2830256.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that is filled page by page; lastPage tells that no page is left to load. */
public class PagedListView extends ListView {

	public boolean lastPage;

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
