/*
 * Checks MainActivity's device reads against Robolectric's shadowed system services: MAC address,
 * phone ids and network state. It also checks the intents and clipboard writes made by the web,
 * WeChat, copy and support-call helpers. Each test sets a shadow's state and then calls the static
 * MainActivity or callPhone method under test.
 */
package com.branenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DeviceTest extends LaunchedApp {

	@Test
	public void macAddressLosesItsColonsOrIsMadeUp() {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi.getConnectionInfo()).setMacAddress("0a:1b:2c:3d:4e:5f");
		assertEquals("0a1b2c3d4e5f", MainActivity.getMacAddress());
		shadowOf(wifi.getConnectionInfo()).setMacAddress(null);
		// With no MAC address, the result is made up at random, so only its shape is checked:
		// eight letters or digits.
		assertTrue(MainActivity.getMacAddress().matches("[a-zA-Z0-9]{8}"));
	}

	@Test
	public void phoneIdsOrZeros() {
		// The shadowed TelephonyManager has no ids until they are set, and both reads then fall
		// back to eight zeros.
		assertEquals("00000000", MainActivity.getIMEI());
		assertEquals("00000000", MainActivity.getIMSI());
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("867530900000001");
		shadowOf(tm).setSubscriberId("460001234567890");
		assertEquals("867530900000001", MainActivity.getIMEI());
		assertEquals("460001234567890", MainActivity.getIMSI());
	}

	@Test
	public void networkIsThereWhileOneIsConnected() {
		// The default shadow ConnectivityManager has a connected network, so the check is true
		// before any change.
		assertTrue(MainActivity.getNetwork());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : cm.getAllNetworkInfo()) {
			// Every known network is marked disconnected, so none is left connected for getNetwork
			// to find.
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		assertFalse(MainActivity.getNetwork());
	}

	String clipboard() {
		// The copy may be posted to the main looper, so the looper is idled before the clipboard
		// is read.
		idle();
		return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	@Test
	public void webLinkOpensAView() {
		MainActivity.JumpToWeb("https://example.com/news");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/news"), view.getData());
	}

	@Test
	public void wechatOpensWithTheTextCopiedOrAsksToBeInstalled() {
		MainActivity.JumpToWechat("code 42");
		idle();
		// With WeChat not installed, no activity starts and a toast asks the user to install it.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());

		ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		// Registering a launcher activity for the WeChat package makes a launch intent resolvable,
		// which is what the second call needs.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(wechat);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(wechat, filter);
		MainActivity.JumpToWechat("code 43");
		assertEquals(wechat, shadowOf(activity).getNextStartedActivity().getComponent());
		// The text is copied only on the path where WeChat opens, and the second call's text
		// replaces nothing earlier, because the first call copied nothing.
		assertEquals("code 43", clipboard());
	}

	@Test
	public void copyInfoPutsTheTextOnTheClipboard() {
		MainActivity.copyInfo("invite 77");
		assertEquals("invite 77", clipboard());
	}

	@Test
	public void supportPhoneIsCalled() {
		callPhone.KeFuPhone();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dialled number is fixed in callPhone, not passed in.
		assertEquals(Uri.parse("tel:0000-00000000"), call.getData());
	}

	@Test
	public void qqNumberIsCopied() {
		callPhone.copyQQ();
		assertEquals("10000000", clipboard());
		assertEquals("已成功复制QQ号码", ShadowToast.getTextOfLatestToast());
	}
}
