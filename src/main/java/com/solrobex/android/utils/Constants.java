package com.solrobex.android.utils;

/**
 * Application constants.
 */
public class Constants {

	/**
	 * Facebook permissions asked for at sign-in: posting to the feed and liking.
	 */
	public static final String[] FB_PERMISSIONS = { "publish_stream" };
}
