/*
 * Checks, under Robolectric, that the app manifest declares the C2D_MESSAGE permission in the
 * app's own package and marks WXPayEntryActivity exported.
 */
package com.lornevo.dancingsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lornevo.dancingsnake.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidManifestTest {

	@Test
	public void declaresTheC2dPermissionAndTheExportedPayScreen() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager packageManager = app.getPackageManager();
		// Manifest here is the app's generated class, not android.Manifest; getPermissionInfo
		// throws NameNotFoundException for an undeclared permission, which fails the test.
		assertEquals("com.lornevo.dancingsnake",
				packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
		// Exported matters because another package starts this activity, as sentByWechat in
		// WXPayEntryActivityTest does.
		assertTrue(packageManager.getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported);
	}
}
