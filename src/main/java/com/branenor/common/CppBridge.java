/*
 * Declares static native entry points with no Java body, through which Java code passes integer
 * status codes and strings to the native game layer. JNI binds each one to the linked native
 * library, and MainActivity's same-named helpers presumably route to them.
 */
package com.branenor.common;

public class CppBridge {
	
	public static native void MiLiCallBack(String str, int iState);

	public static native void DialogCallBack(int res);
	
	public static native void JavaPayCallBack(String info, int state);

	public static native void PlayBackgroundMusicToBool(int res);
	
	public static native void AddGold(int goldCount);

	/**
	 * Takes two strings and returns nothing, so any result must come back through another callback
	 * such as JavaPayCallBack.
	 */
	public static native void OpenThreePartyPay(
			String username,
			String paytype);

	public static native void VideoReward(int res);

	public static native void reLoadVideo(int res);

	public static native void reLoadInst(int res);

	public static native void JavaLoginEnd(int res);

	public static native void NotifyPayType(int payType);

	public static native void JavaCertainExitGame();//调用后，执行c++退出游戏接口
}
