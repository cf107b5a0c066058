package cn.zhui.push;

import cn.zhui.client2830256.CheckNewService;
import cn.zhui.client2830256.main;

import unnamed.ApiConstants;

/** The socket-mode push client: it pulls what was pushed to the bound token. */
public class TuisongService extends CheckNewService {

	@Override
	protected String checkUrl() {
		return ApiConstants.getServerUrl(this, "") + "/apns/Pull." + ApiConstants.pageExtension
		        + "?TOKEN=" + main.token + ApiConstants.getCommonParams(this);
	}

}
