package com.solrobex.android.data;

/**
 * One video of the video feed: its link (http://www.youtube.com/v/<id>) and its thumbnail URL.
 */
public class VideoItem {
	private String link;
	private String thumb;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
