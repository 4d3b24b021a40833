// Stand-in for the app's weixinpay SDK module, which no registry serves: only the member that this app calls.
package com.cmcm.sdk.weixinpay;

import android.util.Log;

public class IpUtil {

	public static void showLog(String msg) {
		Log.d("weixinpay", msg);
	}
}
