/*
 * Shared values: the preference key PushUtils stores the registration ID under, a sender address,
 * a notification ID.
 */
package com.google.android.c2dm;

/**
 *	C2DM Constants 
 */
public class PushConstants {
	
	public static final String KEY_REGISTRATION_ID = "REGISTRATION_ID";
	
	public static final String EMAIL_ID_C2D_SENDER = "push.sender@mail.example";
	
	/**
	 * ID of notification
	 */
	public static final int APP_NOTIFICATION_ID = 102;
	
}
