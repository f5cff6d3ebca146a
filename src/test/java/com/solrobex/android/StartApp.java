/*
 * Launches the app from its launcher intent against the stub server, following the splash screen
 * into HomeActivity. It then waits for the flash news ticker and prints the categories, the three
 * featured titles, the news list and the flash news.
 */
package com.solrobex.android;

import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solrobex.android.activities.HomeActivity;
import com.solrobex.android.data.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (see README): runs it from its launcher against the stub server and prints what
 * the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.useStubServer();
		final HomeActivity home = TestSupport.startApp();
		final TextView flash = (TextView) home.findViewById(R.id.tv_flashnews);
		// Flash news comes from a background fetch, so the screen is read only once the ticker
		// shows text.
		TestSupport.waitFor(() -> flash.getText().length() > 0);
		StringBuilder out = new StringBuilder("Home screen\nCategories:");
		RadioGroup categories = (RadioGroup) home.findViewById(R.id.rgCat);
		for (int i = 0; i < categories.getChildCount(); i++) {
			out.append(i == 0 ? " " : " | ").append(((TextView) categories.getChildAt(i)).getText());
		}
		out.append("\nFeatured:");
		for (int id : new int[] { R.id.txtFirst, R.id.txtSecond, R.id.txtThird }) {
			out.append("\n  ").append(((TextView) home.findViewById(id)).getText());
		}
		out.append("\nNews:");
		ListView list = (ListView) home.findViewById(R.id.listNews);
		// Positions 0 and the last are skipped; with a count of 7, the titles at positions 1 to 5
		// are printed.
		for (int i = 1; i < list.getCount() - 1; i++) {
			out.append("\n  ").append(((NewsItem) list.getItemAtPosition(i)).getTitle());
		}
		System.out.println(out.append("\nFlash news: ").append(flash.getText()));
	}
}
