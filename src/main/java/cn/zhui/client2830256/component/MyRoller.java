/*
 * Cycles through ContentItem labels as HTML text by posting itself to the view's queue every 3000
 * ms. The index only ever grows and is taken modulo the list size.
 */
package cn.zhui.client2830256.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ContentItem;

import java.util.ArrayList;

/** A one-line ticker that shows the labels of its items in turn, every three seconds. */
public class MyRoller extends TextView implements Runnable {

	private ArrayList items = new ArrayList();
	private int index;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItems(ArrayList items) {
		this.items = items;
		index = 0;
		// Removing the pending run stops a second chain from starting; run then shows the first
		// label at once.
		removeCallbacks(this);
		run();
	}

	public ContentItem getCurrentItem() {
		// For example, three items and index 4 give item 1; an empty list gives null.
		return items.isEmpty() ? null : (ContentItem) items.get(index % items.size());
	}

	@Override
	public void run() {
		if (!items.isEmpty()) {
			setText(Html.fromHtml(((ContentItem) items.get(index % items.size())).label));
			index++;
			postDelayed(this, 3000);
		}
	}

}
