/*
 * Displays one news item from the application's shared NewsData. It keeps two pieces of state in
 * step: newsItem, the item on screen, and newsIndex, the position used to find its neighbours.
 * Horizontal flings on the root layout step through the category. The Facebook buttons pass the
 * current item to FacebookActivity. Each item shown is reported to analytics as a page view.
 */
package com.solrobex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solrobex.android.R;
import com.solrobex.android.data.NewsData;
import com.solrobex.android.data.NewsItem;
import com.solrobex.android.utils.AppLocale;
import com.solrobex.android.utils.BdNews24App;
import com.github.droidfu.widgets.WebImageView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Shows one news item: title, image and story. A fling left or right shows the next or previous item
 * of the current category; the social box likes or shares the item on Facebook.
 */
public class NewsDetailsActivity extends Activity implements View.OnClickListener {

	NewsData newsData;
	AppLocale locale;
	NewsItem newsItem;
	/**
	 * Starts from the intent's newsIndex extra, or 0 when that extra is absent, rather than from
	 * the first item's own index. After each fling it takes the index of the item shown.
	 */
	int newsIndex;
	GoogleAnalyticsTracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);

		BdNews24App application = (BdNews24App) getApplication();
		newsData = application.getNewsData();
		locale = application.getLocale();
		tracker = GoogleAnalyticsTracker.getInstance();
		newsIndex = getIntent().getIntExtra("newsIndex", 0);
		// If getNewsById gives null, nothing is shown and newsItem stays null, so the Facebook
		// buttons do nothing.
		showNews(newsData.getNewsById(getIntent().getStringExtra("newsId")));

		final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event makes the touch listener return true. The view then
				// keeps receiving the move and up events that the detector needs to recognise a
				// fling.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Mostly vertical flings are ignored. For example, velocityX -900 with velocityY
				// 200 counts as a left fling and shows the next item.
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				// A fling to the left brings the next item, to the right the previous one.
				NewsItem item = velocityX < 0 ? newsData.getNextNews(newsIndex) : newsData.getPrevNews(newsIndex);
				// At either end of the category no neighbour comes back, and the current item
				// stays on screen.
				if (item != null) {
					newsIndex = item.getNewsIndex();
					showNews(item);
				}
				return true;
			}
		});
		findViewById(R.id.root_layout_details).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		findViewById(R.id.facebook_like).setOnClickListener(this);
		findViewById(R.id.facebook_share).setOnClickListener(this);
	}

	private void showNews(NewsItem item) {
		if (item == null) {
			return;
		}
		newsItem = item;
		TextView title = (TextView) findViewById(R.id.txtTitle);
		title.setTypeface(locale.getCurrentFont(getAssets()));
		title.setText(locale.getLocaleText(item.getTitle()));
		TextView story = (TextView) findViewById(R.id.txtStory);
		story.setTypeface(locale.getCurrentFont(getAssets()));
		story.setText(locale.getLocaleText(item.getDetails()));
		WebImageView image = (WebImageView) findViewById(R.id.imgNews);
		image.setImageUrl(item.getImageUrl());
		image.loadImage();
		tracker.trackPageView(newsData.getNewsPageUrl(item.getId()));
	}

	public void onClick(View v) {
		if (newsItem == null) {
			return;
		}
		Intent intent = new Intent(this, FacebookActivity.class);
		if (v.getId() == R.id.facebook_like) {
			// Like sends only the id. Share sends the title as both comment and name, the link as
			// the URL, and the story text as the title.
			intent.putExtra("like_object_id", newsItem.getId());
		} else {
			intent.putExtra("share_comment", newsItem.getTitle());
			intent.putExtra("share_url", newsItem.getLink());
			intent.putExtra("share_name", newsItem.getTitle());
			intent.putExtra("share_title", newsItem.getDetails());
		}
		startActivity(intent);
	}
}
