/*
 * Runs the English parser over RSS that StubServer builds from its data file, for each feed type:
 * news, advertisement, video and flash news. The query selects the rows, and a body that is not
 * RSS makes the parser throw.
 */
package com.solrobex.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrobex.android.TestSupport;
import com.solrobex.android.data.NewsItem;
import com.solrobex.android.data.VideoItem;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class BDNews24EnglishParserTest {

	/**
	 * StubServer sends any request for /rss/getfeed.php on this host to its feed builder.
	 */
	static final String FEED = "http://rss.newsfeed.example/rss/getfeed.php?";

	@Before
	public void useStubServer() throws Exception {
		TestSupport.useStubServer();
	}

	static BDNews24EnglishParser parser(String query) {
		return new BDNews24EnglishParser(FEED + query, "en");
	}

	@Test
	public void readsEachFeedType() throws Exception {
		// The two rows of category 3 in English map guid to id, title, link, description to
		// details and enclosure url to image URL. The category comes from the argument.
		ArrayList<NewsItem> news = parser("ln=en&cid=3&ct=n").parseNews("3");
		assertEquals(2, news.size());
		NewsItem first = news.get(0);
		assertEquals("en-3-1 Ministers meet at noon http://news.example/en/3/1 Story of: Ministers meet at noon "
				+ "http://img.newsfeed.example/news.png 3", first.getId() + " " + first.getTitle() + " " + first.getLink()
				+ " " + first.getDetails() + " " + first.getImageUrl() + " " + first.getCategoryId());
		assertEquals("http://img.newsfeed.example/ad.png", parser("ct=ad&cid=3&ln=en").parseAdvertisement().get(0).getLink());
		VideoItem video = parser("ct=v&ln=en").parseVideo().get(2);
		assertEquals("http://www.youtube.com/v/v3ghi http://img.newsfeed.example/thumb.png", video.getLink() + " " + video.getThumb());
		// StubServer escapes "&" as "&amp;", and the parser turns it back into "&".
		assertEquals("Markets rise & fall", parser("ct=f&ln=en").parseFlashNews().get(0).getScrollNews());
		// A query that matches no rows gives an empty list, not null.
		assertTrue(parser("ln=en&cid=2&ct=n").parseNews("2").isEmpty());
	}

	@Test(expected = XmlPullParserException.class)
	public void aBrokenFeedThrows() throws Exception {
		// This URL's body is the image bytes, or the 404 text, rather than RSS, so parsing fails
		// with XmlPullParserException.
		new BDNews24EnglishParser("http://img.newsfeed.example/ad.png", "en").parseVideo();
	}
}
