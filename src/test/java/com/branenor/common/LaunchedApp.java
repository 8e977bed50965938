package com.branenor.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches MainActivity as the app does, after resetting the static state that outlives a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {

	ActivityController<MainActivity> app;
	MainActivity activity;

	@Before
	public void launchAfresh() {
		InMobiMain._Ins = null;
		MessageService.isInGame = false;
		MessageService.isGiveGold = false;
		beforeLaunch();
		launch();
	}

	void launch() {
		app = Robolectric.buildActivity(MainActivity.class).setup();
		activity = app.get();
	}

	void beforeLaunch() {
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages logged under a tag, oldest first. */
	static List<String> logs(String tag) {
		idle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The calls that reached the game's C++ side, oldest first. */
	static List<String> cpp() {
		return logs("CppBridge");
	}
}
