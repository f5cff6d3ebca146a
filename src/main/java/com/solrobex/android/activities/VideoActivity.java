/*
 * Shows a grid of video thumbnails from a list kept on the application object, and fetches the
 * list in the background only when none is stored yet. onCreate sets up the logo and menu buttons,
 * then either starts VideoUpdater or calls updateVideoGrid directly. VideoUpdater parses an
 * advertisement feed and a video feed off the UI thread, stores any non-null video list on the
 * application and rebuilds the grid. updateVideoGrid copies the application's list into videoData,
 * which both VideoGridAdapter and the item click listener index by grid position.
 */
package com.solrobex.android.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrobex.android.R;
import com.solrobex.android.data.AdvertisementItem;
import com.solrobex.android.data.VideoItem;
import com.solrobex.android.utils.BDNews24EnglishParser;
import com.solrobex.android.utils.BdNews24App;
import com.github.droidfu.widgets.WebImageView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class VideoActivity extends Activity {

	/**
	 * Copy of the application's list taken in updateVideoGrid, so grid position N always maps to
	 * list index N.
	 */
	ArrayList<VideoItem> videoData;
	BdNews24App application;

	GoogleAnalyticsTracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If inflating the layout fails, even from running out of memory, onCreate returns at once
		// and no listeners, grid or fetch are set up.
		try {
			setContentView(R.layout.videos);
		} catch (OutOfMemoryError er) {
			return;
		} catch (Exception e) {
			return;
		}

		// event listeners for buttons
		ImageButton btnTopLogo = (ImageButton) findViewById(R.id.btnTopLogo);
		btnTopLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				VideoActivity.this.finish();
			}
		});

		// VideoUpdater reads this to get the current language id for the advertisement feed.
		application = (BdNews24App) getApplication();

		LinearLayout container_lang = (LinearLayout) findViewById(R.id.container_lang);
		// The language switcher is hidden on this screen; the null check lets the layout leave it
		// out.
		if (container_lang != null) {
			container_lang.setVisibility(View.GONE);
		}

		ImageView menuButton = (ImageView) findViewById(R.id.btnMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
				// The menu is started and this screen finishes, so leaving the menu does not
				// return here.
				startActivityForResult(intent, 0);
				VideoActivity.this.finish();
			}
		});

		// Videos are fetched only when the application holds none; once a fetch has stored a list,
		// later visits reuse it without network access.
		if (((BdNews24App) getApplication()).getVideoData() == null) {
			new VideoUpdater().execute((Void) null);
		} else {
			updateVideoGrid();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		Intent intentMenu = new Intent(getApplicationContext(), MenuActivity.class);
		startActivityForResult(intentMenu, 0);
		return true;
	}

	public void updateVideoGrid() {
		videoData = ((BdNews24App) getApplication()).getVideoData();
		// With no stored list, for example after a failed fetch, the grid gets no adapter or
		// listener.
		if (videoData != null) {
			GridView videoGridView = (GridView) findViewById(R.id.video_gridview);

			AdapterView.OnItemClickListener videoClickListener = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
					String url = videoData.get(position).getLink();
					// The embed prefix is stripped and the remainder becomes the watch page's v
					// parameter, so a link ending "/v/abc" opens the watch page with v=abc.
					url = "http://www.youtube.com/watch?v=" + url.replace("http://www.youtube.com/v/", "");
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);
				}
			};
			videoGridView.setOnItemClickListener(videoClickListener);

			VideoGridAdapter adapter = new VideoGridAdapter();
			videoGridView.setAdapter(adapter);

			// Failures here are swallowed, so tracker may stay null.
			try {
				/*
				 * Obtain a GoogleAnalyticsTracker instance from the
				 * singleton factory method:
				 */
				tracker = GoogleAnalyticsTracker.getInstance();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Shows a progress dialog, parses ads and videos in the background, then stores the result and
	 * refreshes the grid.
	 */
	class VideoUpdater extends AsyncTask<Void, Void, ArrayList<VideoItem>> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(VideoActivity.this, "Retrieving videos", "Please wait...");
			super.onPreExecute();
		}

		@Override
		protected ArrayList<VideoItem> doInBackground(Void... params) {
			// The ad request uses category "0" and the current language; every error,
			// out-of-memory included, is caught so the video fetch below still runs.
			try {
				String advertisementFeed = String.format("http://rss.solrobex.com/rss/getfeed.php?ct=ad&cid=%s&ln=%s&appclient=android",
						"0", application.getLocale().getCurrentLanguageId());
				BDNews24EnglishParser adParser = new BDNews24EnglishParser(advertisementFeed, application.getLocale()
						.getCurrentLanguageId());
				ArrayList<AdvertisementItem> adItems = adParser.parseAdvertisement();
				// Only the first advertisement is used, and only its URL is set here; the image
				// itself is loaded in onPostExecute.
				if (adItems != null && adItems.size() > 0) {
					WebImageView wivAdv = (WebImageView) findViewById(R.id.advertisement_webimageview);
					wivAdv.setImageUrl(adItems.get(0).getLink());
				}
			} catch (OutOfMemoryError er) {
			} catch (Exception e) {
				e.printStackTrace();
			}

			String currentLanguageId = ((BdNews24App) getApplication()).getLocale().getCurrentLanguageId();
			String videoFeed = String.format("http://rss.solrobex.com/rss/getfeed.php?ct=v&ln=%s", currentLanguageId);
			// A parse or I/O failure falls through to return null, which onPostExecute treats as
			// no new data.
			try {
				BDNews24EnglishParser parser = new BDNews24EnglishParser(videoFeed, currentLanguageId);
				return parser.parseVideo();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<VideoItem> result) {
			super.onPostExecute(result);
			try {
				WebImageView wivAdv = (WebImageView) findViewById(R.id.advertisement_webimageview);
				wivAdv.loadImage();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A null result keeps the list the application already had instead of overwriting it.
			if (result != null) {
				((BdNews24App) getApplication()).setVideoData(result);
			}
			// Any exception here is swallowed, which also skips the grid refresh.
			try {
				progressDialog.dismiss();
				updateVideoGrid();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Each cell is a freshly inflated image view whose thumbnail starts loading at once; the
	 * passed-in row is not reused.
	 */
	class VideoGridAdapter extends BaseAdapter {
		LayoutInflater mInflater = LayoutInflater.from(getApplicationContext());

		public VideoGridAdapter() {
			super();
		}

		@Override
		public View getView(int position, View row, ViewGroup parent) {
			// Positions at or past the end of the list yield null.
			if (position < videoData.size()) {
				WebImageView thumbnailWebImageView = (WebImageView) mInflater.inflate(R.layout.webimageview, null);
				thumbnailWebImageView.setImageUrl(videoData.get(position).getThumb());
				thumbnailWebImageView.loadImage();
				return thumbnailWebImageView;
			}
			return null;
		}

		@Override
		public final int getCount() {
			// Zero items while no list is loaded, so the grid stays empty.
			return videoData != null ? videoData.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the VideoItem at it.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
	}
}
