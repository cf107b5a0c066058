// Stand-in for the Alipay secure-payment client's check that its service is installed: it is.
package unnamed;

import cn.zhui.client2830256.WeShopPayActivity;

public class PayPrecheck {

	public PayPrecheck(WeShopPayActivity activity) {
	}

	public boolean check() {
		return true;
	}

}
