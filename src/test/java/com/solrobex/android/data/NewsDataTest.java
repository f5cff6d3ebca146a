/*
 * Plain JUnit checks of NewsData's category cache. One test covers the split of top items into the
 * featured list and the lookups by position and id. The other shows that clearCache empties lists
 * already handed out and that lookups then return null.
 */
package com.solrobex.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class NewsDataTest {

	/**
	 * Sets only the id and category; the title is left unset.
	 */
	static NewsItem item(String id, String categoryId) {
		NewsItem item = new NewsItem();
		item.setId(id);
		item.setCategoryId(categoryId);
		return item;
	}

	@Test
	public void theFirstThreeTopItemsAreFeatured() {
		NewsData data = new NewsData();
		// Four items in category "0": three go to the featured list "-1", so position 0 of "0" is
		// "d".
		for (String id : new String[] { "a", "b", "c", "d" }) {
			data.addNewsItem(item(id, "0"));
		}
		data.addNewsItem(item("p", "3"));
		assertEquals(3, data.getAllNewsByCategory("-1").size());
		assertEquals("d", data.getNewsItemAt("0", 0).getId());
		assertEquals("p", data.getNewsItemAt("3", 0).getId());
		// An item read back without a title set gives "[News title missing]".
		assertEquals("[News title missing]", data.getNewsItemAt("0", 1).getTitle());
		assertEquals("c", data.getNewsById("c").getId());
	}

	@Test
	public void clearingTheCacheEmptiesListsAlreadyHandedOut() {
		NewsData data = new NewsData();
		data.addNewsItem(item("p", "3"));
		ArrayList<NewsItem> politics = data.getAllNewsByCategory("3");
		// clearCache empties the same list object handed out above rather than a copy, and drops
		// the categories, so lookups by category or id return null.
		data.clearCache();
		assertTrue(politics.isEmpty());
		assertNull(data.getAllNewsByCategory("3"));
		assertNull(data.getNewsById("p"));
		data.setCurrentCategoryId("3");
		// With the current category emptied, next and previous both return null for index 0.
		assertNull(data.getNextNews(0));
		assertNull(data.getPrevNews(0));
	}
}
