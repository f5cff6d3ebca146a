package com.solrobex.android.data;

/**
 * One advertisement of a category; its link is the URL of the advertisement image.
 */
public class AdvertisementItem {
	private String link;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
