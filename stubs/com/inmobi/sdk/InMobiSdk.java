/*
 * Stand-in for the InMobi ad network's SDK entry point: it keeps the account key that the ads
 * need before they can load, and the log level.
 */
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

public class InMobiSdk {

	public enum LogLevel { NONE, ERROR, DEBUG }

	private static String sAccountId = null;

	public static void init(Context context, String accountId) {
		sAccountId = accountId;
		Log.i("InMobiSdk", "init " + accountId);
	}

	public static boolean isInitialized() {
		return sAccountId != null;
	}

	public static void setLogLevel(LogLevel level) {
		Log.i("InMobiSdk", "setLogLevel " + level);
	}
}
