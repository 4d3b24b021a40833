/*
 * Drives WXPayEntryActivity with intents built by the WeChat SDK's own MMessageActV2.send, then
 * checks what it logs and whether it finishes. payResult wraps a PayResp, sentByWechat sends a
 * bundle and takes the started intent, and logged searches ShadowLog; the expected "WechatPay:"
 * texts are the ones WechatPay.onResp logs for each errCode.
 */
package com.lornevo.dancingsnake.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	@Test
	public void relaysEachPaymentResultToWechatPayAndFinishes() {
		// create() runs onCreate; the test expects the ERR_OK response to reach WechatPay.onResp
		// and the activity to finish.
		ActivityController<WXPayEntryActivity> controller =
				Robolectric.buildActivity(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_OK)).create();
		assertTrue(logged("WechatPay: paid"));
		assertTrue(controller.get().isFinishing());

		// newIntent reuses the same instance, so this covers the onNewIntent path; ERR_USER_CANCEL
		// maps to "cancelled".
		controller.newIntent(payResult(BaseResp.ErrCode.ERR_USER_CANCEL));
		assertTrue(logged("WechatPay: cancelled"));
	}

	@Test
	public void logsARequestFromWechatAndStaysOpen() {
		// A request from WeChat, not a response, is expected to be logged and leave the activity
		// open.
		Bundle bundle = new Bundle();
		ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
		req.message = new WXMediaMessage();
		req.toBundle(bundle);
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, sentByWechat(bundle)).create().get();
		assertTrue(logged("content is"));
		assertFalse(activity.isFinishing());
	}

	private static Intent payResult(int errCode) {
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		return sentByWechat(bundle);
	}

	/** Sends the bundle to WXPayEntryActivity with WeChat's own sending code and returns the intent it starts. */
	private static Intent sentByWechat(Bundle bundle) {
		Application app = RuntimeEnvironment.getApplication();
		// The caller's bundle is changed in place, so the token key joins whatever payload it
		// built.
		bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = WXPayEntryActivity.class.getName();
		args.bundle = bundle;
		MMessageActV2.send(app, args);
		// Robolectric starts nothing here; this pops the intent that send recorded.
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Matches a substring across all logs of the test, so earlier messages count too.
	 */
	private static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
	}
}
