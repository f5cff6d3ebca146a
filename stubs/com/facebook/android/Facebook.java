package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's session (the SDK and its sign-in cannot be had here).
 * authorize signs in at once with a new token valid for an hour; request sends the Graph call over
 * plain HTTP, so that the JVM's proxy setting can lead it to the stub server.
 */
public class Facebook {

	public static final String GRAPH_URL = "http://graph.facebook.com/";
	private static final long TOKEN_LIFETIME = 3600 * 1000L;

	private String accessToken;
	private long accessExpires;

	public static interface DialogListener {
		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}

	public Facebook(String appId) {
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + TOKEN_LIFETIME;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long accessExpires) {
		this.accessExpires = accessExpires;
	}

	/**
	 * Sends the parameters, with the session's token, as a form to the Graph path and returns the
	 * answer's body. Like Android, it refuses a network call on the main thread.
	 */
	public String request(String graphPath, Bundle params, String httpMethod) throws IOException {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new NetworkOnMainThreadException();
		}
		if (isSessionValid() && !params.containsKey("access_token")) {
			params.putString("access_token", accessToken);
		}
		StringBuilder form = new StringBuilder();
		for (String key : params.keySet()) {
			if (params.getString(key) != null) {
				form.append(form.length() > 0 ? "&" : "").append(key).append('=')
						.append(URLEncoder.encode(params.getString(key), "UTF-8"));
			}
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(GRAPH_URL + graphPath).openConnection();
		connection.setRequestMethod(httpMethod);
		connection.setDoOutput(true);
		connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString("UTF-8");
	}
}
