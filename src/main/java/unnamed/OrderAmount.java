/*
 * Plain holder that pairs an amount's display text with its value string.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopOrderSubmitView;

public final class OrderAmount
{
  public String text;
  public String value;

  public OrderAmount(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
  }
}
