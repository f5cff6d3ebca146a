/*
 * Saves and reads one registration ID string in the app's default shared preferences, under
 * PushConstants.KEY_REGISTRATION_ID, so both methods always address the same entry.
 */
package com.google.android.c2dm;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 *	Utility class for Push Notification
 */
public class PushUtils {
	
	/**
	 * Unique Device Registration ID
	 */
	public static final boolean setRegId (Context context, String str) {
		// commit writes synchronously and returns whether the write succeeded; any exception is
		// printed and reported as false.
		try {
			return PreferenceManager.getDefaultSharedPreferences(context)
			.edit()
			.putString(PushConstants.KEY_REGISTRATION_ID, str)
			.commit();
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Unique Device Registration ID
	 */
	public static final String getRegId (Context context) {
		// Gives null when no ID has been stored yet.
		return PreferenceManager.getDefaultSharedPreferences(context)
		.getString(PushConstants.KEY_REGISTRATION_ID, null);
	}	
}
