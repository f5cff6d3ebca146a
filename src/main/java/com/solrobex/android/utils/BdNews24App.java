package com.solrobex.android.utils;

import android.app.Application;

import com.solrobex.android.data.FlashNewsItem;
import com.solrobex.android.data.NewsData;
import com.solrobex.android.data.VideoItem;

import java.util.ArrayList;

/**
 * The application: holds the news cache, the current language and the flash news and video lists
 * for as long as the app runs.
 */
public class BdNews24App extends Application {

	private AppLocale locale = new AppLocale();
	private NewsData newsData = new NewsData();
	private ArrayList<FlashNewsItem> flashNewsData;
	private ArrayList<VideoItem> videoData;

	@Override
	public void onCreate() {
		super.onCreate();
		newsData.setCurrentLanguageId(locale.getCurrentLanguageId());
	}

	public NewsData getNewsData() {
		return newsData;
	}

	public AppLocale getLocale() {
		return locale;
	}

	/**
	 * Drops the flash news and video lists, so that both are fetched again.
	 */
	public void clearCache() {
		flashNewsData = null;
		videoData = null;
	}

	public ArrayList<FlashNewsItem> getFlashNewsData() {
		return flashNewsData;
	}

	public void setFlashNewsData(ArrayList<FlashNewsItem> flashNewsData) {
		this.flashNewsData = flashNewsData;
	}

	public ArrayList<VideoItem> getVideoData() {
		return videoData;
	}

	public void setVideoData(ArrayList<VideoItem> videoData) {
		this.videoData = videoData;
	}
}
