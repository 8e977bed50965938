/*
 * Checks that launching MainActivity sets up each SDK and the push service. A device id is set
 * before launch so that the interstitials' extras can be checked.
 */
package com.branenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends LaunchedApp {

	@Override
	void beforeLaunch() {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("867530900000001");
	}

	@Test
	public void launchSetsUpEveryPart() {
		assertTrue(logs("MessageManager").contains("postMsg login_1 | "));
		assertEquals(Arrays.asList("prepared"), logs("ShareSDK"));
		assertTrue(logs("InMobiSdk").contains("init YOUR_INMOBI_ACCOUNT_ID"));
		// Exactly two InMobiInterstitial log lines, from setExtras or load, end with the IMEI
		// passed as "iem".
		assertEquals(2, logs("InMobiInterstitial").stream().filter(m -> m.endsWith("extras {iem=867530900000001}")).count());
		assertTrue(logs("TalkingData").contains("init appId=YOUR_TD_APPID channel=YOUR_MUZHI_PACKET"));
		assertTrue(logs("===========").contains("projJavaMain : AppsFlyerLib is no need"));
		// A receiver for the service action is registered on the application, which is how gold
		// broadcasts reach the game.
		assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("com.jallatro.xiaohuangya66.action.MY_SERVICE")));
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals("com.jallatro.xiaohuangya66.action.MY_SERVICE", service.getAction());
		// The start intent tells the service that the game is in the foreground.
		assertTrue(service.getBooleanExtra("isInGame", false));
	}
}
