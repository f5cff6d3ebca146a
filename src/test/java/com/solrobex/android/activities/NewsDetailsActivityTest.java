/*
 * Opens the details screen from the first news row of home. It then checks the title, the story
 * and the image, swipes through the items of the category, and checks the intents of the like and
 * share buttons. fling builds a touch sequence of down, move and up on the root layout.
 */
package com.solrobex.android.activities;

import static com.solrobex.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrobex.android.R;
import com.solrobex.android.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest {

	NewsDetailsActivity details;

	@Before
	public void openTheFirstNewsRow() throws Exception {
		TestSupport.useStubServer();
		HomeActivity home = TestSupport.startApp();
		final ListView list = (ListView) home.findViewById(R.id.listNews);
		waitFor(() -> list.getCount() > 2);
		// Row position 1 is the item "Exports rise again". TestSupport.start launches the intent
		// that home captured.
		list.performItemClick(null, 1, 1);
		details = TestSupport.start(shadowOf(home).getNextStartedActivity());
	}

	String text(int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	/**
	 * Sends three events 20 ms apart at y = 100, moving from fromX to toX with a midpoint move.
	 * For example, 300 → 20 is a leftward swipe.
	 */
	void fling(float fromX, float toX) {
		View root = details.findViewById(R.id.root_layout_details);
		long now = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void showsTheItemAndFlingsThroughItsCategoryBothWays() throws Exception {
		assertEquals("Exports rise again", text(R.id.txtTitle));
		assertEquals("Story of: Exports rise again", text(R.id.txtStory));
		waitFor(() -> ((android.widget.ImageView) details.findViewById(R.id.imgNews)).getDrawable() != null);
		// Clearing the log makes index 0 the page view of the first fling.
		ShadowLog.clear();
		// Two leftward flings go Exports → Rain → Exports, and a rightward fling goes Exports →
		// Rain, so these steps cycle between the two titles.
		fling(300, 20);
		assertEquals("Rain expected tomorrow", text(R.id.txtTitle));
		fling(300, 20);
		assertEquals("Exports rise again", text(R.id.txtTitle));
		fling(20, 300);
		assertEquals("Rain expected tomorrow", text(R.id.txtTitle));
		// The page view carries the category and the id of the shown item, here en-0-5.
		assertEquals("trackPageView /details.php?cid=0&id=en-0-5", ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(0).msg);
	}

	@Test
	public void likeAndShareStartFacebookWithTheItem() {
		// The like intent carries the item's id, en-0-4, as like_object_id.
		details.findViewById(R.id.facebook_like).performClick();
		Intent like = shadowOf(details).getNextStartedActivity();
		assertEquals(FacebookActivity.class.getName(), like.getComponent().getClassName());
		assertEquals("en-0-4", like.getStringExtra("like_object_id"));

		// The share intent has no like id. It fills share_comment and share_name with the title,
		// share_url with the item link and share_title with the story, which are the feed fields
		// FacebookActivity posts.
		details.findViewById(R.id.facebook_share).performClick();
		Intent share = shadowOf(details).getNextStartedActivity();
		assertTrue(!share.hasExtra("like_object_id"));
		assertEquals("Exports rise again", share.getStringExtra("share_comment"));
		assertEquals("http://news.example/en/0/4", share.getStringExtra("share_url"));
		assertEquals("Exports rise again", share.getStringExtra("share_name"));
		assertEquals("Story of: Exports rise again", share.getStringExtra("share_title"));
	}
}
