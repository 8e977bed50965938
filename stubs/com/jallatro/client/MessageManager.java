/*
 * Stand-in for the maker's message client: it keeps the activity it is started with and logs each
 * message with all its fields, as there is no message server here.
 */
package com.jallatro.client;

import android.app.Activity;
import android.util.Log;

public class MessageManager {

	private static MessageManager sInstance = null;

	private Activity mActivity = null;

	public static MessageManager getInstance() {
		if (sInstance == null) {
			sInstance = new MessageManager();
		}
		return sInstance;
	}

	public int init(Activity activity) {
		mActivity = activity;
		Log.i("MessageManager", "init " + activity);
		return mActivity != null ? 1 : 0;
	}

	public void postMsg(String event, String subevent) {
		Log.i("MessageManager", "postMsg " + event + " | " + subevent);
	}

	public void postMsg(String event, String subevent, String param1, String sucflag, String param2) {
		Log.i("MessageManager", "postMsg " + event + " | " + subevent + " | " + param1 + " | " + sucflag + " | " + param2);
	}
}
