/*
 * Builds a form-encoded POST body, sends it over HttpURLConnection and reads the whole response
 * into a string. NoConstants.ENCODING_TYPE is used for the form, the request bytes and the
 * response.
 */
package com.solrobex.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * HTTP calls of the app.
 */
public class HttpUtils {

	/**
	 * POSTs the parameters as a form, a null value as empty, and returns the response body.
	 */
	public static String executeHttpPostAsString(String url, List<NameValuePair> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair param : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			// Each name and value is URL-encoded and the pairs are joined with &. For example,
			// ("q", "a b") becomes q=a+b, and a null value sends q=.
			form.append(URLEncoder.encode(param.getName(), NoConstants.ENCODING_TYPE)).append('=')
					.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), NoConstants.ENCODING_TYPE));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes(NoConstants.ENCODING_TYPE));
		out.close();
		// Connection failures and HTTP error statuses reach the caller as IOException at this
		// point.
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Appends chunks of up to 4096 bytes until read returns -1 at the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString(NoConstants.ENCODING_TYPE);
	}
}
