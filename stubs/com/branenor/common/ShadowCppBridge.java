/*
 * Stand-in for the game's C++ side, which implements CppBridge's natives: a Robolectric shadow
 * that logs each call with its arguments under the tag "CppBridge".
 */
package com.branenor.common;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CppBridge.class)
public class ShadowCppBridge {

	/**
	 * Nothing here reaches native code: each method only logs, for example VideoReward(30) logs
	 * "VideoReward[30]", the form that the tests' cpp() lists compare.
	 */
	private static void call(String name, Object... args) {
		Log.i("CppBridge", name + java.util.Arrays.toString(args));
	}

	@Implementation
	public static void MiLiCallBack(String str, int iState) {
		call("MiLiCallBack", str, iState);
	}

	@Implementation
	public static void DialogCallBack(int res) {
		call("DialogCallBack", res);
	}

	@Implementation
	public static void JavaPayCallBack(String info, int state) {
		call("JavaPayCallBack", info, state);
	}

	@Implementation
	public static void PlayBackgroundMusicToBool(int res) {
		call("PlayBackgroundMusicToBool", res);
	}

	@Implementation
	public static void AddGold(int goldCount) {
		call("AddGold", goldCount);
	}

	@Implementation
	public static void OpenThreePartyPay(String username, String paytype) {
		call("OpenThreePartyPay", username, paytype);
	}

	@Implementation
	public static void VideoReward(int res) {
		call("VideoReward", res);
	}

	@Implementation
	public static void reLoadVideo(int res) {
		call("reLoadVideo", res);
	}

	@Implementation
	public static void reLoadInst(int res) {
		call("reLoadInst", res);
	}

	@Implementation
	public static void JavaLoginEnd(int res) {
		call("JavaLoginEnd", res);
	}

	@Implementation
	public static void NotifyPayType(int payType) {
		call("NotifyPayType", payType);
	}

	@Implementation
	public static void JavaCertainExitGame() {
		call("JavaCertainExitGame");
	}
}
