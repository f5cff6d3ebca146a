/*
 * Holds one scrolling news text, empty until set.
 */
package com.solrobex.android.data;

public class FlashNewsItem {
	private String scrollNews = "";

	public String getScrollNews() {
		return scrollNews;
	}

	public void setScrollNews(String scrollNews) {
		this.scrollNews = scrollNews;
	}
}
