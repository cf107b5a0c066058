/*
 * Opens the album screen when any gallery item is tapped, passing every picture of the item rather
 * than only the tapped one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2830256.AlbumActivity;
import cn.zhui.client2830256.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView detailPage;

    public AlbumItemClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent localIntent = new Intent(WeShopDetailPageView.getContext(detailPage), AlbumActivity.class);
        localIntent.putExtra("isExtends", true);
        // The clicked position is not passed; the whole picture list goes as a String array, which
        // is empty when the item has no pictures.
        localIntent.putExtra("piclist", WeShopDetailPageView.getPageData(detailPage).item.pictures.toArray(new String[0]));
        WeShopDetailPageView.getContext(detailPage).startActivity(localIntent);
    }
}
