/*
 * Reaches the video grid through the menu and checks that it loads the video feed once, opens an
 * item with a view intent, and leaves the grid empty when the feed fails. newsFetches-style
 * counting of requests with ct=v shows when the cached video data is reused. The @After step
 * clears the feed setting, because system properties are shared across the JVM.
 */
package com.solrobex.android.activities;

import static com.solrobex.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.solrobex.android.R;
import com.solrobex.android.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

	HomeActivity home;

	@Before
	public void startApp() throws Exception {
		TestSupport.useStubServer();
		home = TestSupport.startApp();
	}

	/**
	 * Without this, later tests would keep reading the file set by the failure test.
	 */
	@After
	public void restoreFeed() {
		System.clearProperty("stub.feed");
	}

	VideoActivity openVideosFromTheMenu() throws Exception {
		home.findViewById(R.id.btnMenu).performClick();
		MenuActivity menu = TestSupport.start(shadowOf(home).getNextStartedActivity());
		GridView sections = (GridView) menu.findViewById(R.id.menulist_gridview);
		// The menu grid has two sections, and position 1 opens the videos.
		assertEquals(2, sections.getCount());
		sections.performItemClick(null, 1, 1);
		// The menu finishes once a section is chosen.
		assertTrue(menu.isFinishing());
		return TestSupport.start(shadowOf(menu).getNextStartedActivity());
	}

	int videoFetches() {
		int count = 0;
		for (String request : StubServer.requests.toArray(new String[0])) {
			count += request.contains("ct=v") ? 1 : 0;
		}
		return count;
	}

	@Test
	public void showsTheVideoFeedOnceAndPlaysAVideo() throws Exception {
		// A baseline count is taken because home may already have requested something before the
		// menu opens.
		int fetches = videoFetches();
		final VideoActivity videos = openVideosFromTheMenu();
		final GridView grid = (GridView) videos.findViewById(R.id.video_gridview);
		final ImageView ad = (ImageView) videos.findViewById(R.id.advertisement_webimageview);
		waitFor(() -> grid.getAdapter() != null && ad.getDrawable() != null);
		assertEquals(3, grid.getCount());
		// A grid cell is itself an ImageView, and its thumbnail loads asynchronously.
		final ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid);
		waitFor(() -> thumb.getDrawable() != null);

		// Item 1 opens an ACTION_VIEW intent on its watch URL with id v2def.
		grid.performItemClick(null, 1, 1);
		Intent play = shadowOf(videos).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://www.youtube.com/watch?v=v2def", play.getDataString());

		// The top logo finishes the screen. Reopening it still shows three items while only one
		// video fetch was added, so the second screen used the video data kept in the application.
		videos.findViewById(R.id.btnTopLogo).performClick();
		assertTrue(videos.isFinishing());
		VideoActivity again = openVideosFromTheMenu();
		assertEquals(3, ((GridView) again.findViewById(R.id.video_gridview)).getCount());
		assertEquals(fetches + 1, videoFetches());

		// The menu button starts MenuActivity and finishes the video screen.
		again.findViewById(R.id.btnMenu).performClick();
		assertEquals(MenuActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void aFailedVideoFeedLeavesTheGridEmpty() throws Exception {
		// stub.feed points the server at another data file. If reading it throws an IOException,
		// StubServer answers 500.
		System.setProperty("stub.feed", "missing.tsv");
		VideoActivity videos = openVideosFromTheMenu();
		// After the dialog closes, the application holds no video data and the grid has no items.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(videos.application.getVideoData());
		GridView grid = (GridView) videos.findViewById(R.id.video_gridview);
		assertEquals(0, grid.getCount());
	}
}
