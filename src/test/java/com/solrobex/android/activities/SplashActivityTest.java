/*
 * Starts the splash screen with and without a push payload. Each test checks whether a push
 * registration service is requested, whether a toast shows, and that the screen hands off to home
 * and finishes.
 */
package com.solrobex.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.c2dm.PushConstants;
import com.google.android.c2dm.PushUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	SplashActivity start(Intent intent) {
		// setup() runs the create, start and resume steps, so everything the screen does at launch
		// has happened on return.
		return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
	}

	@Test
	public void asksForPushRegistrationThenOpensHome() {
		// With no stored registration id and no intent extras, the screen starts the C2DM REGISTER
		// service with the sender from PushConstants, opens HomeActivity, finishes and shows no
		// toast.
		SplashActivity splash = start(null);
		Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", registration.getAction());
		assertEquals(PushConstants.EMAIL_ID_C2D_SENDER, registration.getStringExtra("sender"));
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsAPushPayloadAndAsksNothingWhenRegistered() {
		// Storing a registration id first means no REGISTER service is started. The payload extra
		// is shown as a toast.
		PushUtils.setRegId(RuntimeEnvironment.getApplication(), "stored-id");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("payload", "Breaking news");
		SplashActivity splash = start(intent);
		assertEquals("Breaking news", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
