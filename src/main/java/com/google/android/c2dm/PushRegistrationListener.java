package com.google.android.c2dm;

/**
 * Told when the push registration has completed.
 */
public interface PushRegistrationListener {

	public void registrationCompleted(String registrationId);
}
