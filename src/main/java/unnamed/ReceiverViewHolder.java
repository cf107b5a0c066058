/*
 * Holds the five text views of one receiver address row; the constructor ignores its owner
 * argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2830256.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
  TextView nameText;
  TextView phoneText;
  TextView addressText;
  TextView zipText;
  TextView defaultText;
  
  ReceiverViewHolder(WeShopReceiverAddressMgtView owner) {
  }
}
