package com.solrobex.android.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Small helpers shared by the activities.
 */
public class Utils {

	/**
	 * Shows the message as a toast, which stays after the calling activity closes.
	 */
	public static void alert(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * URL-decodes text that the server sent encoded.
	 */
	public static String getDecodedString(String encoded) throws UnsupportedEncodingException {
		return URLDecoder.decode(encoded, NoConstants.ENCODING_TYPE);
	}
}
