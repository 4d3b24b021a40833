// Stand-in for the app's weixinpay SDK module, which no registry serves: only the members that this app calls.
package com.cmcm.sdk.weixinpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WechatPay {

	private static final WechatPay instance = new WechatPay();

	public static WechatPay getInstance() {
		return instance;
	}

	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			IpUtil.showLog("WechatPay: paid");
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			IpUtil.showLog("WechatPay: cancelled");
		} else {
			IpUtil.showLog("WechatPay: failed, errCode = " + resp.errCode + " errStr = " + resp.errStr);
		}
	}
}
