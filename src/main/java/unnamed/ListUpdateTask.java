/*
 * Applies one page of the personal center list on the main thread after LoadListTask succeeds. It
 * drops entries without content, records page and page count, and dismisses the progress dialog.
 * It then appends to the shown items for later pages or replaces them for page one, and finally
 * switches between the list and the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2830256.view.WeShopPersonalCenterView;

final class ListUpdateTask
  implements Runnable
{
  private LoadListTask parentTask;
  private HomePageResult result;

  ListUpdateTask(LoadListTask task, HomePageResult result)
  {
    this.parentTask = task;
    this.result = result;
  }

  public final void run()
  {
    // Drop entries that have no content
    for (int i = 0; i < this.result.items.size(); i++)
    {
      // The index steps back after each removal so the entry shifted into slot i is checked too;
      // with [a, empty, empty, b] both middle entries go.
      if (((UserInfoData)this.result.items.get(i)).detail.content == null)
      {
        this.result.items.remove(i);
        i--;
      }
    }
    WeShopPersonalCenterView.setListPage(this.parentTask.view, this.result.paging.page);
    WeShopPersonalCenterView.setListPageCount(this.parentTask.view, this.result.paging.pageCount);
    // The last page is judged by equality alone: page 3 of 3 sets lastPage, page 2 of 3 clears it.
    if (WeShopPersonalCenterView.getListPage(this.parentTask.view) == WeShopPersonalCenterView.getListPageCount(this.parentTask.view))
      WeShopPersonalCenterView.getListView(this.parentTask.view).lastPage = true;
    else
      WeShopPersonalCenterView.getListView(this.parentTask.view).lastPage = false;
    WeShopPersonalCenterView.getProgressDialog(this.parentTask.view).dismiss();
    WeShopPersonalCenterView.setListResult(this.parentTask.view, this.result);
    // Pages after the first are appended to the existing list and the adapter is notified; page 1
    // replaces the list.
    if (WeShopPersonalCenterView.getListPage(this.parentTask.view) > 1)
    {
      WeShopPersonalCenterView.getItems(this.parentTask.view).addAll(this.result.items);
      WeShopPersonalCenterView.getAdapter(this.parentTask.view).notifyDataSetChanged();
    }
    else
    {
      WeShopPersonalCenterView.setItems(this.parentTask.view, this.result.items);
      // During a reload an existing adapter gets the new list and the reload flag is cleared;
      // otherwise a new PersonalListAdapter is built and attached.
      if ((WeShopPersonalCenterView.isReloading(this.parentTask.view)) && (WeShopPersonalCenterView.getAdapter(this.parentTask.view) != null))
      {
        WeShopPersonalCenterView.getAdapter(this.parentTask.view).items = this.result.items;
        WeShopPersonalCenterView.getAdapter(this.parentTask.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setReloading(this.parentTask.view, false);
      }
      else
      {
        WeShopPersonalCenterView.setAdapter(this.parentTask.view, new PersonalListAdapter(this.parentTask.view, WeShopPersonalCenterView.getActivity(this.parentTask.view), WeShopPersonalCenterView.getItems(this.parentTask.view)));
        WeShopPersonalCenterView.getListView(this.parentTask.view).setAdapter(WeShopPersonalCenterView.getAdapter(this.parentTask.view));
      }
    }
    // This checks the accumulated items, so an empty later page keeps the list visible when
    // earlier pages had entries.
    if (WeShopPersonalCenterView.getItems(this.parentTask.view).size() > 0)
    {
      WeShopPersonalCenterView.getEmptyView(this.parentTask.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getListView(this.parentTask.view).setVisibility(View.VISIBLE);
    }
    else
    {
      WeShopPersonalCenterView.getEmptyView(this.parentTask.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.parentTask.view).setVisibility(View.GONE);
    }
  }
}
