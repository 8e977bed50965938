/*
 * Stand-in for the Lebian update service: there is no update server here, so every query is
 * answered on the main looper with NO_NEW_VERSION.
 */
package com.excelliance.lbsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LebianSdk {

	public static final int NO_NEW_VERSION = 0;

	public static void queryUpdate(Context context, final IQueryUpdateCallback callback, String extra) {
		Log.i("LebianSdk", "queryUpdate " + context.getPackageName() + " extra=" + extra);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onUpdateResult(NO_NEW_VERSION);
			}
		});
	}
}
