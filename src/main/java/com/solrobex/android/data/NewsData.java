/*
 * Caches news items both by id and in per-category lists, and holds per-language category name
 * tables and page path builders. addNewsItem files each item into allNews and its category list,
 * moving the first three items of category "0" into a separate "-1" list. Next/previous navigation
 * and both path builders read the shared currentCategoryId and currentLanguageId.
 * currentLanguageId starts null, so calls that compare or look it up fail until
 * setCurrentLanguageId has been called. Advertisement items are kept apart, one per category id.
 */
package com.solrobex.android.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsData {

	private String currentLanguageId;
	/**
	 * Language code ("en" or "bn") to a map from category id to display name, built in the
	 * constructor from the two arrays below.
	 */
	HashMap<String, HashMap<String, String>> l2catId2CatName;
	/**
	 * Ordered id/name pairs; the arrays keep display order, which the maps built from them lose.
	 */
	private String[][] enCatId2CatName = new String[][] { 
			{ "0", "Top News" },
			{ "2", "Bangladesh" }, 
			{ "3", "Politics" }, 
			{ "4", "Business" }, 
			{ "5", "Sport" },
			{ "1", "World" }, 
			{ "26", "Cricket" }, 
	};

	/**
	 * The Bengali table has one category, "54", that the English table lacks.
	 */
	private String[][] bnCatId2CatName = new String[][] { 
			{ "0", "\u09b6\u09c0\u09b0\u09cd\u09b7 \u09b8\u0982\u09ac\u09be\u09a6" },
			{ "2", "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6" }, 
			{ "3", "\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf" }, 
			{ "4", "\u09ac\u09cd\u09af\u09ac\u09b8\u09be" },
			{ "54", "\u09b6\u09c7\u09df\u09be\u09b0 \u09ac\u09be\u099c\u09be\u09b0" }, 
			{ "5", "\u0996\u09c7\u09b2\u09be\u09a7\u09c1\u09b2\u09be" },
			{ "1", "\u09ac\u09bf\u09b6\u09cd\u09ac" }, 
			{ "26", "\u0995\u09cd\u09b0\u09bf\u0995\u09c7\u099f" }
			};

	/**
	 * Starts at "0"; read by next/prev navigation and both path builders.
	 */
	private String currentCategoryId = "0";
	/**
	 * Category id to items in arrival order; "-1" holds at most three items taken from category
	 * "0".
	 */
	HashMap<String, ArrayList<NewsItem>> categorizedList = new HashMap<String, ArrayList<NewsItem>>();
	/**
	 * Reverse lookup for getCategoryIdByName; it holds English names plus other-language names for
	 * the same ids.
	 */
	HashMap<String, String> catName2CatId;

	/**
	 * If a later item has the same id, it replaces the earlier one here, but both stay in their
	 * category lists.
	 */
	HashMap<String, NewsItem> allNews = new HashMap<String, NewsItem>();

	/**
	 * Each list is emptied before the map is dropped, so a caller still holding a list from
	 * getAllNewsByCategory sees it become empty.
	 */
	public void clearCache() {
		for (Map.Entry<String, ArrayList<NewsItem>> entry : categorizedList.entrySet()) {
			entry.getValue().clear();
		}
		categorizedList.clear();
		allNews.clear();
	}

	public NewsData() {
		HashMap<String, String> enCatId2CatName = new HashMap<String, String>();
		for (int i = 0; i < this.enCatId2CatName.length; i++) {
			enCatId2CatName.put(this.enCatId2CatName[i][0], this.enCatId2CatName[i][1]);
		}
		HashMap<String, String> bnCatId2CatName = new HashMap<String, String>();
		for (int i = 0; i < this.bnCatId2CatName.length; i++) {
			bnCatId2CatName.put(this.bnCatId2CatName[i][0], this.bnCatId2CatName[i][1]);
		}

		l2catId2CatName = new HashMap<String, HashMap<String, String>>();
		l2catId2CatName.put("en", enCatId2CatName);
		l2catId2CatName.put("bn", bnCatId2CatName);

		catName2CatId = new HashMap<String, String>();
		catName2CatId.put("Top News", "0");
		catName2CatId.put("Bangladesh", "2");
		catName2CatId.put("Politics", "3");
		catName2CatId.put("Business", "4");
		catName2CatId.put("Sport", "5");
		catName2CatId.put("Entertainment", "15");
		catName2CatId.put("World", "1");
		catName2CatId.put("Cricket", "26");
		catName2CatId.put("Technology", "8");
		catName2CatId.put("Campus", "10");
		catName2CatId.put("Health", "13");
		catName2CatId.put("Environment", "23");

		// This second group maps non-English names to the same ids; "Entertainment", "Technology"
		// and "Environment" are put again with the same values, which leaves the map unchanged.
		catName2CatId.put("\u00e0\u00a6\u00b6\u00e0\u00a7\u20ac\u00e0\u00a6\u00b0\u00e0\u00a7\ufffd\u00e0\u00a6\u00b7 \u00e0\u00a6\u00b8\u00e0\u00a6\u201a\u00e0\u00a6\u00ac\u00e0\u00a6\u00be\u00e0\u00a6\u00a6", "0");
		catName2CatId.put("\u00e0\u00a6\u00ac\u00e0\u00a6\u00be\u00e0\u00a6\u201a\u00e0\u00a6\u00b2\u00e0\u00a6\u00be\u00e0\u00a6\u00a6\u00e0\u00a7\u2021\u00e0\u00a6\u00b6", "2");
		catName2CatId.put("\u00e0\u00a6\u00b0\u00e0\u00a6\u00be\u00e0\u00a6\u0153\u00e0\u00a6\u00a8\u00e0\u00a7\u20ac\u00e0\u00a6\u00a4\u00e0\u00a6\u00bf", "3");
		catName2CatId.put("\u00e0\u00a6\u2026\u00e0\u00a6\u00b0\u00e0\u00a7\ufffd\u00e0\u00a6\u00a5\u00e0\u00a6\u00a8\u00e0\u00a7\u20ac\u00e0\u00a6\u00a4\u00e0\u00a6\u00bf", "4");
		catName2CatId.put("\u00e0\u00a6\u2013\u00e0\u00a7\u2021\u00e0\u00a6\u00b2\u00e0\u00a6\u00be", "5");
		catName2CatId.put("Entertainment", "15");
		catName2CatId.put("\u00e0\u00a6\u00ac\u00e0\u00a6\u00bf\u00e0\u00a6\u00b6\u00e0\u00a7\ufffd\u00e0\u00a6\u00ac", "1");
		catName2CatId.put("\u00e0\u00a6\u2022\u00e0\u00a7\ufffd\u00e0\u00a6\u00b0\u00e0\u00a6\u00bf\u00e0\u00a6\u2022\u00e0\u00a7\u2021\u00e0\u00a6\u0178", "26");
		catName2CatId.put("Technology", "8");
		catName2CatId.put("\u00e0\u00a6\u00b6\u00e0\u00a6\u00bf\u00e0\u00a6\u2022\u00e0\u00a7\ufffd\u00e0\u00a6\u00b7\u00e0\u00a6\u00be\u00e0\u00a6\u2122\u00e0\u00a7\ufffd\u00e0\u00a6\u2014\u00e0\u00a6\u00a8", "10");
		catName2CatId.put("\u00e0\u00a6\u00b8\u00e0\u00a7\ufffd\u00e0\u00a6\u00ac\u00e0\u00a6\u00be\u00e0\u00a6\u00b8\u00e0\u00a7\ufffd\u00e0\u00a6\u00a5\u00e0\u00a7\ufffd\u00e0\u00a6\u00af", "13");
		catName2CatId.put("Environment", "23");
	}

	public String getCategoryNameById(String catId) {
		// Returns null for an unknown id; a table exists only when the current language is exactly
		// "en" or "bn".
		return l2catId2CatName.get(getCurrentLanguageId()).get(catId);
	}

	public String getCategoryIdByName(String name) {
		// Names not in the map resolve to "misc" rather than null.
		String cat = "misc";
		if (catName2CatId.containsKey(name)) {
			cat = catName2CatId.get(name);
		}
		return cat;
	}

	public void addNewsItem(NewsItem item) {
		allNews.put(item.getId(), item);
		// The item's own category id is rewritten: with three "0" items added, all go to "-1", and
		// a fourth stays in "0"; clearCache resets this count.
		if (item.getCategoryId().equals("0")) {
			if (getAllNewsByCategory("-1") == null || getAllNewsByCategory("-1").size() < 3) {
				item.setCategoryId("-1");
			}
		}
		// Appends to the existing list or creates one, so arrival order is kept.
		if (categorizedList.containsKey(item.getCategoryId())) {
			ArrayList<NewsItem> list = categorizedList.get(item.getCategoryId());
			list.add(item);
			return;
		}
		ArrayList<NewsItem> list = new ArrayList<NewsItem>();
		list.add(item);
		categorizedList.put(item.getCategoryId(), list);

	}

	public NewsItem getNewsById(String itemId) {
		if (allNews != null && allNews.containsKey(itemId)) {
			return allNews.get(itemId);
		}
		return null;
	}

	public HashMap<String, String> getAllCategoryIdsAndNames(String lang) {
		return l2catId2CatName.get(lang);
	}

	public NewsItem getNewsItemAt(String catId, int position) {
		// A null or unknown category, or a position at or past the end, gives a new empty NewsItem
		// instead of null.
		if (catId == null || categorizedList == null || !categorizedList.containsKey(catId)
				|| categorizedList.get(catId) == null
				|| categorizedList.get(catId).size() <= position) {
			return new NewsItem();
		}
		return categorizedList.get(catId).get(position);
	}

	public ArrayList<NewsItem> getAllNewsByCategory(String catId) {
		// Unlike getNewsItemAt, unknown ids give null; the returned list is the stored one, so
		// changes to it show up here.
		if (catId == null || categorizedList == null || !categorizedList.containsKey(catId)) {
			return null;
		}
		return categorizedList.get(catId);
	}

	public String getCurrentCategoryId() {
		return currentCategoryId;
	}

	public void setCurrentCategoryId(String currentCategoryId) {
		this.currentCategoryId = currentCategoryId;
	}

	public NewsItem getNextNews(int newsIndexInList) {
		// Wraps past the end: with 5 items, index 4 gives item 0; the chosen index is written onto
		// the item, and null is returned when the current category has no items.
		ArrayList<NewsItem> newsItems = categorizedList.get(currentCategoryId);
		NewsItem item = null;
		if (newsItems != null && newsItems.size() > 0) {
			int fetchIndex = newsIndexInList + 1;
			if (fetchIndex >= newsItems.size()) {
				fetchIndex = 0;
			}
			item = newsItems.get(fetchIndex);
			item.setNewsIndex(fetchIndex);
		}
		return item;
	}

	public NewsItem getPrevNews(int newsIndexInList) {
		ArrayList<NewsItem> newsItems = categorizedList.get(currentCategoryId);
		NewsItem item = null;
		if (newsItems != null && newsItems.size() > 0) {
			// Wraps below zero: with 5 items, index 0 gives item 4.
			int fetchIndex = newsIndexInList - 1;
			if (fetchIndex < 0) {
				fetchIndex = newsItems.size() - 1;
			}
			item = newsItems.get(fetchIndex);
			item.setNewsIndex(fetchIndex);
		}
		return item;
	}

	public String[][] getCurrentCatId2CatName() {
		// Any language other than "en" (ignoring case) gets the Bengali table.
		if (getCurrentLanguageId().equalsIgnoreCase("en")) {
			return enCatId2CatName;
		} else {
			return bnCatId2CatName;
		}
	}

	public String getCurrentLanguageId() {
		return currentLanguageId;
	}

	public void setCurrentLanguageId(String currentLanguageId) {
		this.currentLanguageId = currentLanguageId;
	}

	/**
	 * Example: language "bn", category "3", id "77" gives "/bangla/details.php?cid=3&id=77"; a
	 * null id gives "/".
	 */
	public String getNewsPageUrl(String newsId) {
		String url = "/";
		if (newsId != null) {
			if (getCurrentLanguageId().equalsIgnoreCase("bn")) {
				url = String.format("/bangla/details.php?cid=%s&id=%s", getCurrentCategoryId(), newsId);
			} else {
				url = String.format("/details.php?cid=%s&id=%s", getCurrentCategoryId(), newsId);
			}
		}
		return url;
	}

	public String getCategoryPageUrl() {
		// Follows the language rule of getNewsPageUrl, using only the current category id.
		String url = "/";
		if (getCurrentLanguageId().equalsIgnoreCase("bn")) {
			url = String.format("/bangla/news.php?cid=%s", getCurrentCategoryId());
		} else {
			url = String.format("/news.php?cid=%s", getCurrentCategoryId());
		}
		return url;
	}

	/**
	 * One advertisement per category id; setting it again for the same id replaces the earlier
	 * item.
	 */
	HashMap<String, AdvertisementItem> adItems = new HashMap<String, AdvertisementItem>();

	public void setAdItem(AdvertisementItem item, String catid) {
		try {
			adItems.put(catid, item);
		} catch (Exception e) {

		}
	}

	public AdvertisementItem getAdItem(String catid) {
		// Null when no advertisement was stored for that id.
		AdvertisementItem item = null;
		try {
			item = adItems.get(catid);
		} catch (Exception e) {

		}
		return item;
	}
}
