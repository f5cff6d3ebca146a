/*
 * Tests the screen that signs in to Facebook and then posts a like or a feed entry. Each test
 * starts the activity with string extras and waits for it to finish. It then checks the last toast
 * and the Graph calls that StubServer recorded in graphCalls. StubServer adds a call to that list
 * only when it answers with an id. The first test also shows that the token saved on the first run
 * is the one sent on the second run.
 */
package com.solrobex.android.activities;

import static com.solrobex.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solrobex.android.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookActivityTest {

	@Before
	public void useStubServer() throws Exception {
		// Routes the app's HTTP traffic to StubServer before any activity is built, so the Graph
		// requests below reach it.
		TestSupport.useStubServer();
		// graphCalls is static and shared across the JVM, so it is cleared here; index 0 and 1
		// then refer to this test's own calls.
		StubServer.graphCalls.clear();
	}

	/** Starts the screen and waits until it closes: its request runs off the UI thread. */
	FacebookActivity run(String... extras) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacebookActivity.class);
		// Extras come as key, value pairs in sequence, so an odd count throws
		// ArrayIndexOutOfBoundsException at extras[i + 1].
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		FacebookActivity activity = Robolectric.buildActivity(FacebookActivity.class, intent).setup().get();
		waitFor(activity::isFinishing);
		return activity;
	}

	@Test
	public void signsInOnceThenLikesAndShares() throws Exception {
		FacebookActivity like = run("like_object_id", "en-0-4");
		assertEquals("Facebook post success", ShadowToast.getTextOfLatestToast());
		// The token and its expiry are read from the activity's private preferences (mode 0),
		// where the screen keeps them after signing in.
		String token = like.getPreferences(0).getString("access_token", null);
		// The expiry must lie in the future; the session signs in with a token valid for an hour.
		assertTrue(like.getPreferences(0).getLong("access_expires", 0) > System.currentTimeMillis());
		// StubServer records the path followed by the parameters in a TreeMap, so the keys print
		// in alphabetical order.
		assertEquals("/en-0-4/likes {access_token=" + token + "}", StubServer.graphCalls.get(0));

		// Resets the toast so the next assertion can only see the second run's toast.
		ShadowToast.reset();
		// Without like_object_id the second run posts to /me/feed, and the token saved above goes
		// with it.
		run("share_comment", "Read this", "share_url", "http://news.example/1", "share_name", "Title", "share_title", "Story");
		assertEquals("Facebook post success", ShadowToast.getTextOfLatestToast());
		// The TreeMap order gives access_token, caption, link, message, name: share_title arrives
		// as caption, share_url as link, share_comment as message and share_name as name.
		assertEquals("/me/feed {access_token=" + token + ", caption=Story, link=http://news.example/1, message=Read this, name=Title}",
				StubServer.graphCalls.get(1));
	}

	@Test
	public void aGraphAnswerThatIsNotAnIdShowsAFailure() throws Exception {
		// With only share_name, the feed post has neither message nor link, so StubServer answers
		// 400 with an error body instead of an id and records nothing.
		run("share_name", "Title");
		assertEquals("Facebook post failed", ShadowToast.getTextOfLatestToast());
		assertTrue(StubServer.graphCalls.isEmpty());
	}
}
