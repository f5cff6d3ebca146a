package com.solrobex.android.utils;

import android.os.AsyncTask;

import com.solrobex.android.data.FlashNewsItem;

import java.util.ArrayList;

/**
 * Fetches the flash news of a language off the UI thread; the result is null when the fetch fails.
 */
public class FlashNewsUpdater extends AsyncTask<Void, Void, ArrayList<FlashNewsItem>> {

	private final String languageId;

	public FlashNewsUpdater(String languageId) {
		this.languageId = languageId;
	}

	@Override
	protected ArrayList<FlashNewsItem> doInBackground(Void... params) {
		String feed = String.format("http://rss.newsfeed.example/rss/getfeed.php?ct=f&ln=%s", languageId);
		try {
			return new BDNews24EnglishParser(feed, languageId).parseFlashNews();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
