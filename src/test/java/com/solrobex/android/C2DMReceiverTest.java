/*
 * Drives the push path under Robolectric. push sends the host's broadcast and lets the manifest's
 * receiver start C2DMReceiver, then runs that service on the intent. The tests cover a
 * registration being stored, posted and reported, an error keeping the stored id, and a message
 * becoming either a notification or a listener call.
 */
package com.solrobex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.solrobex.android.activities.SplashActivity;
import com.google.android.c2dm.PushUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class C2DMReceiverTest {

	Application app = RuntimeEnvironment.getApplication();
	List<String> heard = new ArrayList<String>();

	@Before
	public void useStubServer() throws Exception {
		TestSupport.useStubServer();
	}

	@After
	public void clearListeners() {
		// These listeners are static on C2DMReceiver, so without clearing they would carry into
		// later tests.
		C2DMReceiver.clearRegistrationListeners();
		C2DMReceiver.clearUpdateListeners();
	}

	/** Sends the push host's broadcast and runs the service that the manifest's receiver starts. */
	void push(String action, String key, String value) {
		app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra(key, value));
		// Idling the main looper delivers the broadcast, and the receiver then queues the service
		// start that is read next.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(C2DMReceiver.class.getName(), started.getComponent().getClassName());
		Robolectric.buildIntentService(C2DMReceiver.class, started).create().handleIntent();
	}

	List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void aRegistrationIsStoredPostedAndReported() {
		// Fixing the device id makes the posted text predictable: device-7 with reg-42 gives
		// "device_id=device-7 push_id=reg-42".
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		C2DMReceiver.setRegistrationListener(id -> heard.add(id));
		push("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "reg-42");
		assertEquals("reg-42", PushUtils.getRegId(app));
		assertEquals("device_id=device-7 push_id=reg-42", StubServer.registrations.get(StubServer.registrations.size() - 1));
		assertEquals("[reg-42]", heard.toString());

		// An error answer leaves the stored id unchanged and does not call the listener again, so
		// heard keeps one entry.
		push("com.google.android.c2dm.intent.REGISTRATION", "error", "SERVICE_NOT_AVAILABLE");
		assertEquals("reg-42", PushUtils.getRegId(app));
		assertEquals(1, heard.size());
	}

	@Test
	public void aMessageShowsANotificationThatOpensTheSplash() {
		push("com.google.android.c2dm.intent.RECEIVE", "payload", "Election results");
		Notification notification = notifications().get(0);
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("Election results", open.getStringExtra("payload"));

		push("com.google.android.c2dm.intent.RECEIVE", "payload", "Storm warning");
		// After the second message, the first notification listed carries the newer payload.
		open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals("Storm warning", open.getStringExtra("payload"));
	}

	@Test
	public void aMessageGoesToTheAttachedListenersInstead() {
		C2DMReceiver.addUpdateListener(payload -> heard.add(payload));
		push("com.google.android.c2dm.intent.RECEIVE", "payload", "Election results");
		assertEquals("[Election results]", heard.toString());
		// With a listener attached, the message goes to it and no notification is posted.
		assertTrue(notifications().isEmpty());
	}
}
