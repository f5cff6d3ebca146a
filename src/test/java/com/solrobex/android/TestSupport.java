package com.solrobex.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app as the system does, against the stub server.
 */
public final class TestSupport {

	/**
	 * Starts the stub server, with its request log cleared, and points the JVM's proxy setting at it,
	 * so every HTTP call of the app reaches it.
	 */
	public static void useStubServer() throws Exception {
		StubServer.requests.clear();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(StubServer.start()));
	}

	/**
	 * Runs the main looper and its clock, while background tasks go on, until the condition holds.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting");
			}
			Thread.sleep(10);
		}
	}

	public static <T extends Activity> T start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		@SuppressWarnings("unchecked")
		T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
		return activity;
	}

	/**
	 * Launches the manifest's launcher activity and follows each activity that the app starts in
	 * turn; returns the last one.
	 */
	public static <T extends Activity> T startApp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity activity = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;) {
			activity = start(next);
		}
		@SuppressWarnings("unchecked")
		T last = (T) activity;
		return last;
	}
}
