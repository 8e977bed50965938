package com.branenor.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, with its log on the console: MainActivity created, started and
 * resumed, MessageService created when the activity asks for it, then the game sent to the
 * background and back once. Run by name: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		MessageService service = startAskedServices(app.get(), null);
		app.pause();
		startAskedServices(app.get(), service);
		app.resume();
		startAskedServices(app.get(), service);
	}

	/**
	 * Does Android's part for each start of MessageService that the activity asked for: creates the
	 * service the first time, then hands it the start command. Returns the service.
	 */
	static MessageService startAskedServices(MainActivity activity, MessageService service) {
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedService()) != null) {
			if (service == null) {
				service = Robolectric.buildService(MessageService.class, intent).create().get();
			}
			service.onStartCommand(intent, 0, 0);
		}
		LaunchedApp.idle();
		return service;
	}
}
