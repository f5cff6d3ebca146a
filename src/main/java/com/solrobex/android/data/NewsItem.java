package com.solrobex.android.data;

/**
 * One news story of a category feed. A new NewsItem, titled "[News title missing]", is the
 * placeholder that NewsData hands out for a position it does not hold.
 */
public class NewsItem {
	private String id;
	private String title = "[News title missing]";
	private String imageUrl;
	private String details;
	private String link;
	private String categoryId;
	private int newsIndex;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public int getNewsIndex() {
		return newsIndex;
	}

	public void setNewsIndex(int newsIndex) {
		this.newsIndex = newsIndex;
	}
}
