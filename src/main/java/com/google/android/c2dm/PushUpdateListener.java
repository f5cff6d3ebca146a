package com.google.android.c2dm;

/**
 * Given the payload of each push message while it is attached.
 */
public interface PushUpdateListener {

	public void notificationReceved(String payload);
}
