package com.solrobex.android.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.solrobex.android.R;
import com.solrobex.android.utils.Utils;
import com.google.android.c2dm.PushConstants;
import com.google.android.c2dm.PushUtils;

/**
 * The launcher: asks the push host for a registration when none is stored, then opens the home
 * screen. Started from a push notification, it first shows the notification's payload.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		String payload = getIntent().getStringExtra("payload");
		if (payload != null) {
			Utils.alert(this, payload);
		}

		if (PushUtils.getRegId(this) == null) {
			// The answer comes back as a REGISTRATION broadcast to C2DMReceiver.
			Intent registration = new Intent("com.google.android.c2dm.intent.REGISTER");
			registration.setPackage("com.google.android.gsf");
			registration.putExtra("app", PendingIntent.getBroadcast(this, 0, new Intent(), 0));
			registration.putExtra("sender", PushConstants.EMAIL_ID_C2D_SENDER);
			startService(registration);
		}

		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
