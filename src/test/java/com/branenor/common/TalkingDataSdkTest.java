/*
 * Checks how TalkingDataSdk turns the game's reports into TalkingData calls, by reading the stub's
 * log lines. sdk() records how many lines launch already logged, so that sent() returns only the
 * lines each test adds.
 */
package com.branenor.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Before;
import org.junit.Test;

public class TalkingDataSdkTest extends LaunchedApp {

	TalkingDataSdk td;
	int seen;

	@Before
	public void sdk() {
		td = TalkingDataSdk.getInstance();
		// Set after launch, so the init lines logged by launch are skipped.
		seen = logs("TalkingData").size();
	}

	/** What reached TalkingData since the last look. */
	List<String> sent() {
		List<String> all = logs("TalkingData");
		// Copied because subList is a view of the list that is about to be dropped.
		List<String> news = new ArrayList<String>(all.subList(seen, all.size()));
		seen = all.size();
		return news;
	}

	@Test
	public void checkPointStateChoosesTheMissionReport() {
		TalkingDataSdk.doCheckPoint("L1", 1, "e");
		TalkingDataSdk.doCheckPoint("L1", 2, "e");
		TalkingDataSdk.doCheckPoint("L1", 3, "boss");
		TalkingDataSdk.doCheckPoint("L1", 4, "e");
		// State 1 begins the mission, 2 completes it, 3 fails it with the cause, and 4 reports
		// nothing.
		assertEquals(Arrays.asList("mission onBegin L1", "mission onCompleted L1", "mission onFailed L1 boss"), sent());
	}

	@Test
	public void taskTypeNamesTheEventAndOnlyCompletionsAreSent() {
		TalkingDataSdk.doTask("t", 0, 2, "");
		TalkingDataSdk.doTask("t", 2, 2, "");
		TalkingDataSdk.doTask("t", 3, 2, "");
		TalkingDataSdk.doTask("t", 1, 2, "");
		TalkingDataSdk.doTask("t", 0, 1, "");
		// Five reports give three events, in this order: each event is named by the task type and
		// carries the task name with the value 1.
		assertEquals(Arrays.asList("onEvent 引导 {t=1}", "onEvent 成就 {t=1}", "onEvent 每日活动 {t=1}"), sent());
	}

	@Test
	public void itemControlIdNamesTheEvent() {
		td.doItem(1, "202", 0, 5, 0, 0, "s");
		td.doItem(2, "202", 0, 6, 0, 0, "s");
		td.doItem(3, "202", 0, 7, 0, 0, "s");
		td.doItem(4, "202", 0, 8, 0, 0, "s");
		// Control id 1 is a purchase, 2 a gain and 3 a use of the item; 4 sends nothing. The item
		// id is the key and the count is the value.
		assertEquals(Arrays.asList("onEvent 购买道具 {202=5}", "onEvent 获得道具 {202=6}", "onEvent 消耗道具 {202=7}"), sent());
	}

	@Test
	public void virtualCurrencyOfType3AloneIsSent() {
		td.doVirtualCurrency(1, 50, 100, 3, "s");
		td.doVirtualCurrency(2, 20, 80, 3, "s");
		td.doVirtualCurrency(1, 50, 100, 1, "s");
		// Only type 3 is reported: control 1 as a reward, control 2 as a purchase of one item
		// named by the source and priced at the amount.
		assertEquals(Arrays.asList("onReward 50.0 s", "item onPurchase s 1 20.0"), sent());
	}

	@Test
	public void eventVipPaymentAndLifeCycleReachTalkingData() {
		TalkingDataSdk.doEvent("shop", "open");
		TalkingDataSdk.setVip(3);
		td.paySuccess("order-9", 6, "alipay");
		TalkingDataSdk.onResume();
		TalkingDataSdk.onPause();
		// setVip reports the level on an account named by TalkingDataGA's device id, and
		// paySuccess gives three lines: charge success, a reward of 6, and a purchase priced 6.
		assertEquals(Arrays.asList("onEvent shop {open=1}", "setLevel " + TalkingDataGA.getDeviceId(activity) + " 3", "onChargeSuccess order-9",
				"onReward 6.0 充值人民币", "item onPurchase 消费人民币 1 6.0", "onResume " + activity, "onPause " + activity), sent());
	}

	@Test
	public void versionNameComesFromTheManifest() {
		// The version name is read from the test manifest.
		assertEquals("1.0", TalkingDataSdk.getAppVersionName(activity));
	}
}
