/*
 * Checks MainActivity's static entry points that the game calls: payment, dialogs, toasts, message
 * posts, the update query, the AppsFlyer flag and small reads. Each test reads the effects back
 * from the logs of the stubbed SDKs, or from CppBridge through cpp().
 */
package com.branenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GameCallsTest extends LaunchedApp {

	@Test
	public void payReachesTalkingDataThenTheGame() {
		MainActivity.JavaPay("order-7", "pay-3", "600", "60 gold", "a bag of gold");
		// The expected record shows the price string "600" reported as 6.0 CNY, a hundredth of it,
		// with 0.0 virtual currency and a fixed payment type.
		assertTrue(logs("TalkingData").contains("onChargeRequest order-7 60 gold 6.0 CNY 0.0 线下"));
		assertEquals(Arrays.asList("JavaPayCallBack[order-7, 1]"), cpp());
	}

	/**
	 * Opens the same yes/no dialog each time; it is built on the main looper, so the looper is
	 * idled before the latest dialog is fetched.
	 */
	AlertDialog dialog() {
		MainActivity.showDialog("title", "Quit the game?", "Yes", "No");
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void dialogButtonsAnswerTheGame() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button answers 1, the negative button 0.
		assertEquals(Arrays.asList("DialogCallBack[1]"), cpp());
		AlertDialog dialog = dialog();
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(Arrays.asList("DialogCallBack[1]", "DialogCallBack[0]"), cpp());
	}

	@Test
	public void toastShowsTheText() {
		MainActivity.sendMsg("Saved");
		idle();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void xoEventsArePostedOnlyWhenTheClientStarted() {
		MainActivity.AddXOevent("level", "3", "a", "1", "b");
		assertTrue(logs("MessageManager").contains("postMsg level | 3 | a | 1 | b"));
		// With this activity field false, AddXOevent posts nothing to MessageManager.
		activity.isJallaTro = false;
		MainActivity.AddXOevent("level", "4", "a", "1", "b");
		assertFalse(logs("MessageManager").stream().anyMatch(m -> m.startsWith("postMsg level | 4")));
	}

	@Test
	public void updateCheckResultIsHeard() {
		MainActivity.queryUpdate();
		// The stubbed LebianSdk always answers 0 (NO_NEW_VERSION) on the main looper, and logs()
		// idles the looper so the answer is heard.
		assertTrue(logs("===========").contains("projJavaMain queryUpdate result=0"));
	}

	@Test
	public void appsFlyerEventsAreNotNeededWithTheFlagOff() {
		MainActivity.appFlyerMsg("purchase", "item", "gold");
		assertTrue(logs("===========").contains("projJavaMain : appFlyerMsg is no need"));
	}

	@Test
	public void smallReads() {
		assertEquals("1", MainActivity.openDark());
		assertEquals("2", MainActivity.openButton());
		assertEquals(0, MainActivity.getDeceptive());
		// Every "-" is removed: "a-b-c" gives "abc".
		assertEquals("abc", MainActivity.replaceAll("a-b-c", "-"));
		assertTrue(MainActivity.getIsInGame());
		// Pausing the activity clears the in-game flag that getIsInGame reads.
		app.pause();
		assertFalse(MainActivity.getIsInGame());
	}
}
