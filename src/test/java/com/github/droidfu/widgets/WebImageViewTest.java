/*
 * Checks WebImageView against the stub server. With no URL, loadImage fetches and shows nothing.
 * With a URL, the image is fetched, set on the view and handed to the listener.
 */
package com.github.droidfu.widgets;

import static com.solrobex.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.solrobex.android.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebImageViewTest {

	@Test
	public void loadsAndShowsItsImageAndTellsItsListener() throws Exception {
		TestSupport.useStubServer();
		final List<Bitmap> loaded = new ArrayList<Bitmap>();
		final WebImageView view = new WebImageView(RuntimeEnvironment.getApplication(), null);
		view.setImageLoadListener((imageView, bitmap) -> loaded.add(bitmap));
		int requests = StubServer.requests.size();
		view.loadImage();
		// The request count is unchanged, so no fetch was made.
		assertEquals(requests, StubServer.requests.size());
		assertNull(view.getDrawable());

		view.setImageUrl("http://img.newsfeed.example/thumb.png");
		view.loadImage();
		// The image arrives from a background task on the main looper, so waitFor drives the
		// looper until the listener has run.
		waitFor(() -> loaded.size() == 1);
		// The same width on both the bitmap and the drawable ties the listener's bitmap to the
		// image the view shows.
		assertEquals(64, loaded.get(0).getWidth());
		assertEquals(64, view.getDrawable().getIntrinsicWidth());
	}
}
