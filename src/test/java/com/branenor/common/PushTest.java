/*
 * Checks MessageService's timed pushes, the gold it gives back to the game, and its thread's life.
 * The service is started as Android would start it, through Launch.startAskedServices. The default
 * time zone is shifted so that the thread's local clock is just short of 12:00 or 20:00, and the
 * test then polls the shadowed NotificationManager and cpp(). The thread and the time zone outlive
 * a test, so @After stops the one and restores the other.
 */
package com.branenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class PushTest extends LaunchedApp {

	/**
	 * One day in milliseconds: 86,400,000.
	 */
	static final int DAY = 24 * 3600 * 1000;

	final TimeZone zone = TimeZone.getDefault();
	MessageService service;

	/** The service's thread runs until the service is destroyed: end it, so that no later test hears from it. */
	@After
	public void stopService() throws Exception {
		TimeZone.setDefault(zone);
		if (service != null) {
			thread(service).isRunning = false;
		}
	}

	static MessageService.MessageThread thread(MessageService service) throws Exception {
		// The thread is read from the service by reflection.
		Field thread = MessageService.class.getDeclaredField("messageThread");
		thread.setAccessible(true);
		return (MessageService.MessageThread) thread.get(service);
	}

	/** Moves the local time, which the service's thread reads, to 1.5 seconds before hour:00:00. */
	static void clockNear(int hour) {
		// Chooses the zone offset so that local time is hour:00:00 less 1.5 s. For example, at
		// 03:00:00.000 UTC with hour 12: 43,200,000 − 1,500 − 10,800,000 = 32,398,500, so local
		// time is 11:59:58.5. floorMod keeps a negative difference inside one day, and the result
		// fits in an int.
		long offset = Math.floorMod(hour * 3600 * 1000L - 1500 - System.currentTimeMillis(), (long) DAY);
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "push"));
	}

	static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// Polls every 100 ms and idles the main looper, so that work posted by the thread runs.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			idle();
		}
		// Checked once more, so a condition met in the last interval still counts.
		return done.getAsBoolean();
	}

	List<Notification> notifications() {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getAllNotifications();
	}

	/** Waits through hour:00:00, again should the thread's one-second tick have stepped over it. */
	boolean pushedAt(int hour, int count) throws InterruptedException {
		// Up to three waits of 3 s each, moving the clock back before every try.
		for (int tries = 0; tries < 3; tries++) {
			clockNear(hour);
			if (waitFor(() -> notifications().size() >= count, 3000)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void pushesAtNoonAndEightOnlyInTheBackgroundThenGivesGold() throws Exception {
		service = Launch.startAskedServices(activity, null);
		clockNear(12);
		// With the activity in the foreground, 2.5 s pass through noon and no notification
		// appears.
		Thread.sleep(2500);
		assertEquals(0, notifications().size());

		app.pause();
		// Pausing makes the activity ask for the service again; this start tells the service that
		// the game is in the background.
		Launch.startAskedServices(activity, service);
		assertTrue(pushedAt(12, 1));
		assertEquals("呼叫小主，午饭时间已到请收取50枚奖励基金", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
		assertTrue(pushedAt(20, 2));
		assertEquals("晚上嗨一把，幸福你我他，小黄鸭呼叫主银", notifications().get(1).extras.getString(Notification.EXTRA_TEXT));

		app.resume();
		Launch.startAskedServices(activity, service);
		// Back in the foreground, the gold earned by the pushes reaches the game as AddGold[50].
		assertTrue(waitFor(() -> cpp().contains("AddGold[50]"), 3000));
		// Waits past another one-second tick to see that the gold is not given twice.
		Thread.sleep(1200);
		assertEquals(1, Collections.frequency(cpp(), "AddGold[50]"));
	}

	@Test
	public void goldComesOnlyFromThisApp() throws Exception {
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		shadowOf(activity.getPackageManager()).installPackage(other);
		Intent gold = new Intent("com.jallatro.xiaohuangya66.action.MY_SERVICE").putExtra("isGiveGold", true);
		// A broadcast sent from another package's context gives no gold; only the app's own
		// broadcast does.
		activity.createPackageContext(other.packageName, 0).sendBroadcast(gold);
		activity.sendBroadcast(gold);
		assertEquals(Arrays.asList("AddGold[50]"), cpp());
	}

	@Test
	public void destroyedServiceEndsItsThread() throws Exception {
		// Created without a start command, so only onCreate's thread exists.
		ServiceController<MessageService> created = Robolectric.buildService(MessageService.class).create();
		Thread thread = thread(created.get());
		created.destroy();
		thread.join(3000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void serviceKnowsFromItsStartThatTheGameIsPlayed() {
		service = Launch.startAskedServices(activity, null);
		// The start intent's isInGame flag sets the static field, which launchAfresh resets to
		// false before each test.
		assertTrue(MessageService.isInGame);
	}
}
