package com.solrobex.android.utils;

import android.util.Xml;

import com.solrobex.android.data.AdvertisementItem;
import com.solrobex.android.data.FlashNewsItem;
import com.solrobex.android.data.NewsItem;
import com.solrobex.android.data.VideoItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fetches one RSS 2.0 feed over HTTP and reads its items as news, advertisements, videos or flash
 * news. An item's image is the url of its enclosure.
 */
public class BDNews24EnglishParser {

	private final String feedUrl;

	/**
	 * The feed URL names the language (ln) itself, so languageId does not change the parsing.
	 */
	public BDNews24EnglishParser(String feedUrl, String languageId) {
		this.feedUrl = feedUrl;
	}

	/**
	 * News items of the feed, each given the category id catId.
	 */
	public ArrayList<NewsItem> parseNews(String catId) throws XmlPullParserException, IOException {
		ArrayList<NewsItem> list = new ArrayList<NewsItem>();
		for (HashMap<String, String> item : parseItems()) {
			NewsItem newsItem = new NewsItem();
			newsItem.setId(item.get("guid"));
			newsItem.setTitle(item.get("title"));
			newsItem.setLink(item.get("link"));
			newsItem.setDetails(item.get("description"));
			newsItem.setImageUrl(item.get("enclosure"));
			newsItem.setCategoryId(catId);
			list.add(newsItem);
		}
		return list;
	}

	public ArrayList<AdvertisementItem> parseAdvertisement() throws XmlPullParserException, IOException {
		ArrayList<AdvertisementItem> list = new ArrayList<AdvertisementItem>();
		for (HashMap<String, String> item : parseItems()) {
			AdvertisementItem adItem = new AdvertisementItem();
			adItem.setLink(item.get("link"));
			list.add(adItem);
		}
		return list;
	}

	public ArrayList<VideoItem> parseVideo() throws XmlPullParserException, IOException {
		ArrayList<VideoItem> list = new ArrayList<VideoItem>();
		for (HashMap<String, String> item : parseItems()) {
			VideoItem videoItem = new VideoItem();
			videoItem.setLink(item.get("link"));
			videoItem.setThumb(item.get("enclosure"));
			list.add(videoItem);
		}
		return list;
	}

	public ArrayList<FlashNewsItem> parseFlashNews() throws XmlPullParserException, IOException {
		ArrayList<FlashNewsItem> list = new ArrayList<FlashNewsItem>();
		for (HashMap<String, String> item : parseItems()) {
			FlashNewsItem flashNewsItem = new FlashNewsItem();
			flashNewsItem.setScrollNews(item.get("title"));
			list.add(flashNewsItem);
		}
		return list;
	}

	/**
	 * Each item of the feed as a map from its child elements' names to their text.
	 */
	private ArrayList<HashMap<String, String>> parseItems() throws XmlPullParserException, IOException {
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		InputStream in = new URL(feedUrl).openStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, NoConstants.ENCODING_TYPE);
			HashMap<String, String> item = null;
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					if (parser.getName().equals("item")) {
						item = new HashMap<String, String>();
						items.add(item);
					} else if (item != null && parser.getName().equals("enclosure")) {
						item.put("enclosure", parser.getAttributeValue(null, "url"));
					} else if (item != null) {
						item.put(parser.getName(), parser.nextText().trim());
					}
				} else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
					item = null;
				}
			}
		} finally {
			in.close();
		}
		return items;
	}
}
