/*
 * Stand-in for the ShareSDK sharing SDK's ShareSDKUtils: it only logs that it is prepared.
 */
package cn.sharesdk;

import android.util.Log;

public class ShareSDKUtils {

	public static void prepare() {
		Log.i("ShareSDK", "prepared");
	}
}
