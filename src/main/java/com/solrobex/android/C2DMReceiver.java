package com.solrobex.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.solrobex.android.activities.SplashActivity;
import com.solrobex.android.utils.HttpUtils;
import com.google.android.c2dm.C2DMBaseReceiver;
import com.google.android.c2dm.PushConstants;
import com.google.android.c2dm.PushRegistrationListener;
import com.google.android.c2dm.PushUpdateListener;
import com.google.android.c2dm.PushUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * This is the class that gets called when a new push notification is received
 * from Google servers.
 */
public class C2DMReceiver extends C2DMBaseReceiver {

	private static PushRegistrationListener pushRegistrationListener;
	private static List<PushUpdateListener> pushUpdateListeners;

	private int initialValue = 101;

	public C2DMReceiver() {
		super(PushConstants.EMAIL_ID_C2D_SENDER);
	}

	@Override
	public void onRegistered(Context context, String regId) throws IOException {
		// The id is stored locally before the server call, so it stays saved even if that call
		// fails.
		PushUtils.setRegId(context, regId);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
		params.add(new BasicNameValuePair("push_id", regId));
		try {
			HttpUtils.executeHttpPostAsString("http://push.example/push_admin/register_device.php", params);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// The listener is told registration completed only once the server has it.
		if (pushRegistrationListener != null)
			pushRegistrationListener.registrationCompleted(regId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		// Used when the extras have no "payload" key.
		String payload = "solrobex default push notification.";
		if (extras != null) {
			if (extras.get("payload") != null) {
				payload = extras.get("payload").toString();
			}

			if (pushUpdateListeners != null && pushUpdateListeners.size() > 0) {
				for (int i = 0; i < pushUpdateListeners.size(); i++) {
					PushUpdateListener listener = pushUpdateListeners.get(i);
					if (listener != null)
						listener.notificationReceved(getDecodedString(payload));
				}

				// Any registered listener replaces the default handling, so the system
				// notification is only shown when no update listener is attached.
				return;
			}
			// Only reached when the intent carries extras; a message with no extras is dropped
			// without a notification.
			handleNotification(context, intent, getDecodedString(payload));
		}
	}

	// Returns the payload unchanged.
	public static String getDecodedString(String payload) {
		return payload;
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.e("C2DM", "Error occured!!!");
	}

	/**
	 * Set the registration listener to handle push registration result.
	 * 
	 * @param pushRegistrationListener
	 */
	public static void setRegistrationListener(PushRegistrationListener pushRegistrationListener) {
		C2DMReceiver.pushRegistrationListener = pushRegistrationListener;
	}

	/**
	 * Dereference the registration listener.
	 */
	public static void clearRegistrationListeners() {
		C2DMReceiver.pushRegistrationListener = null;
	}

	/**
	 * Add an update listener to handle push event.
	 * 
	 * @param pushUpdateListener
	 */
	public static void addUpdateListener(PushUpdateListener pushUpdateListener) {
		if (pushUpdateListeners == null) {
			pushUpdateListeners = new ArrayList<PushUpdateListener>();
		}
		// Duplicates are allowed; a listener added twice receives each payload twice and must be
		// removed twice.
		pushUpdateListeners.add(pushUpdateListener);
	}

	/**
	 * Remove an update listener.
	 * 
	 * @param pushUpdateListener
	 */
	public static void removeUpdateListener(PushUpdateListener pushUpdateListener) {
		if (pushUpdateListeners != null && pushUpdateListeners.contains(pushUpdateListener))
			pushUpdateListeners.remove(pushUpdateListener);
	}

	/**
	 * Clear all the update listeners.
	 */
	public static void clearUpdateListeners() {
		if (pushUpdateListeners != null) {
			pushUpdateListeners.clear();
			// Nulling the list makes the next addUpdateListener create a fresh one; onMessage
			// treats null and empty the same.
			pushUpdateListeners = null;
		}
	}

	/**
	 * The default handler. Even if there's no PushUpdateListener attached
	 * through `addUpdateListener`, call a basic notification.
	 * 
	 * @param context
	 * @param intent
	 * @param payload
	 */
	private void handleNotification(Context context, Intent intent, String payload) {
		createNotification(context, payload);
	}

	/**
	 * The default update handler. Displays a notification with app icon in the
	 * NotificationBar. And if clicked, opens the SplashActivity with the
	 * notification string as EXTRA data.
	 * 
	 * @param context
	 * @param message
	 */
	private void createNotification(Context context, String message) {
		NotificationManager notifier = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification simpleNotification = new Notification(R.drawable.icon, "solrobex alert",
				System.currentTimeMillis());
		// Tapping the notification dismisses it.
		simpleNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(context, SplashActivity.class);
		intent.putExtra("payload", message);
		PendingIntent appIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		simpleNotification = Notification.Builder.recoverBuilder(context, simpleNotification)
				.setContentTitle("solrobex").setContentText(message).setContentIntent(appIntent).build();

		// The fixed id 0 means each new push replaces the previous notification instead of
		// stacking.
		notifier.notify(0, simpleNotification);
	}
}
