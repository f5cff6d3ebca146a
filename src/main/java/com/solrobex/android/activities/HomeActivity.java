/*
 * Home screen of a news reader: a news list for the selected category, a three-page featured
 * flipper above it for category "0", a scrolling flash-news line, an advertisement image and an
 * English/Bengali toggle. Items live in the application's shared NewsData; selecting a category
 * sets its current id and calls refreshNewsRSS, which shows cached items or starts NewsUpdater to
 * fetch the ad and news feeds off the UI thread. EfficientAdapter reads rows straight from
 * NewsData for the current category, so every change of category or cache must be followed by
 * notifyDataSetChanged. The language toggle clears caches, switches the language id and rebuilds
 * the categories.
 */
package com.solrobex.android.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solrobex.android.ComplexScriptHelper;
import com.solrobex.android.MyFixedListView;
import com.solrobex.android.R;
import com.solrobex.android.data.AdvertisementItem;
import com.solrobex.android.data.FlashNewsItem;
import com.solrobex.android.data.NewsData;
import com.solrobex.android.data.NewsItem;
import com.solrobex.android.utils.BDNews24EnglishParser;
import com.solrobex.android.utils.BdNews24App;
import com.solrobex.android.utils.FlashNewsUpdater;
import com.solrobex.android.utils.Utils;
import com.github.droidfu.widgets.WebImageView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

public class HomeActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener
{
	MyFixedListView listNews;
	BdNews24App application;
	EfficientAdapter adapter;
	NewsData newsData;
	HorizontalScrollView hsvCat;
	ViewFlipper featuredFlipper;
	ImageButton btn1stNext, btn2ndPrev, btn2ndNext, btn3rdPrev;
	WebImageView imgFirst, imgSecond, imgThird;
	TextView txtFirst, txtSecond, txtThird;
	ImageButton btnPrevCat, btnNextCat;
	RadioGroup rgCat;
	RadioButton rbTop;
	WebImageView webImgAdv;// advertisement image
	GoogleAnalyticsTracker tracker;
	NewsUpdater updater;// the latest news fetch
	
	Button btnLang;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// If the layout cannot be inflated the method returns early, so every later field stays
		// null and no listener is set.
		try
		{
			setContentView(R.layout.home);
		}
		catch (OutOfMemoryError e)
		{
			return;			
		}
		catch (Exception e)
		{
			return;			
		}
		
		application = (BdNews24App)getApplication();
		try
		{
			tracker = GoogleAnalyticsTracker.getInstance();
			// Analytics failures are swallowed here; later uses guard the tracker with a null
			// check or a try block.
			tracker.startNewSession("UA-XXXXXXX-X", 20, this);
		}
		catch (Exception e)
		{
		}

		listNews = (MyFixedListView) findViewById(R.id.listNews);
		webImgAdv = (WebImageView) findViewById(R.id.advertisement_webimageview);
		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.featured_news,	listNews, false);
		// The featured header takes list position 0, so adapter indexes are list positions minus
		// one (see onItemClick).
		listNews.addHeaderView(header, null, false);
		listNews.addFooterView(new View(this, null));
		
		newsData = application.getNewsData();
		// Category "0" is the top category, the only one for which updateListView shows the
		// featured flipper.
		newsData.setCurrentCategoryId("0");
		featuredFlipper = (ViewFlipper) findViewById(R.id.featuredFlipper);
		
		adapter = new EfficientAdapter(this);
		listNews.setAdapter(adapter);
		
		initializeCategories();
		
		listNews.setOnItemClickListener(this);

		btn1stNext = (ImageButton)findViewById(R.id.btn1stNext);
		btn1stNext.setOnClickListener(this);
		btn2ndPrev = (ImageButton)findViewById(R.id.btn2ndPrev);
		btn2ndPrev.setOnClickListener(this);
		btn2ndNext = (ImageButton)findViewById(R.id.btn2ndNext);
		btn2ndNext.setOnClickListener(this);
		btn3rdPrev = (ImageButton)findViewById(R.id.btn3rdPrev);
		btn3rdPrev.setOnClickListener(this);
				
		hsvCat = (HorizontalScrollView)findViewById(R.id.categoriesbarLayout);
		btnPrevCat = (ImageButton)findViewById(R.id.btnPrevCat);
		btnPrevCat.setOnClickListener(this);
		btnNextCat = (ImageButton)findViewById(R.id.btnNextCat);
		btnNextCat.setOnClickListener(this);
		
		// start menu activity on menu button press
		ImageView menuButton = (ImageView) findViewById(R.id.btnMenu);
		menuButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		
		// One listener serves both the button and its container, so tapping either toggles the
		// language.
		View.OnClickListener langClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clear the cache on language change
				newsData.clearCache();
				application.clearCache();
				adapter.notifyDataSetChanged();
				
				// Toggle: "en" (any case) becomes "bn", and any other id becomes "en". Locale and
				// NewsData are both updated so fetch URLs and fonts agree.
				if (application.getLocale().getCurrentLanguageId().equalsIgnoreCase("en"))
				{
					application.getLocale().setCurrentLanguageId("bn");
					newsData.setCurrentLanguageId("bn");
				}
				else
				{
					application.getLocale().setCurrentLanguageId("en");
					newsData.setCurrentLanguageId("en");
				}
				updateLangButton();
				initializeCategories();				
			}
		};
		
		btnLang = (Button) findViewById(R.id.btnLang);
		btnLang.setOnClickListener(langClickListener);
		
		View containerLanguage = findViewById(R.id.container_lang);
		containerLanguage.setVisibility(View.VISIBLE);
		containerLanguage.setOnClickListener(langClickListener);
		
		updateLangButton();
		
		// BEGIN: advertisement image
		if ( (webImgAdv != null) && (newsData != null) ) 
		{
			// The ad stored for the current category is shown at once. NewsUpdater later replaces
			// it with a freshly fetched one.
			AdvertisementItem adItem = newsData.getAdItem(newsData.getCurrentCategoryId());
			if (adItem != null) 
			{
				webImgAdv.setImageUrl(adItem.getLink());
				webImgAdv.loadImage();
			}
		}
		// END: advertisement image
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Preparing the options menu opens MenuActivity instead of showing a menu.
		Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
		startActivity(intent);

		return true;
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (tracker != null)
		{
			tracker.stopSession();
		}
		// A fetch still running would leak its progress dialog with this screen.
		if (updater != null)
		{
			// The dialog belongs to the last NewsUpdater started, and closing it here keeps it
			// from outliving the screen.
			updater.dlgProgress.dismiss();
		}
	}
	
	private void initializeCategories()
	{		
		rgCat = (RadioGroup) findViewById(R.id.rgCat);
		// Clearing the group first keeps a rebuild after a language change from adding a second
		// set of buttons.
		rgCat.removeAllViews();
		rgCat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{			
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if (checkedId >= 0)
				{
					RadioButton rb = (RadioButton)group.findViewById(checkedId);
					newsData.setCurrentCategoryId("-99");
					adapter.notifyDataSetChanged();
					// The adapter is refreshed while the id is "-99", and only then is the real id
					// set from the button's tag. refreshNewsRSS notifies again once that
					// category's data is ready.
					newsData.setCurrentCategoryId(rb.getTag().toString());
					refreshNewsRSS();
					try
					{
						tracker.trackPageView(((BdNews24App)getApplication()).getNewsData().getCategoryPageUrl());
					}
					catch (Exception e) {}
				}
			}
		});
		
		// Each row is a pair of category id and category name for the current language; the id
		// goes into the button's tag for the listener above.
		String[][] currentCategories = newsData.getCurrentCatId2CatName();
		for (int i=0;i<currentCategories.length;i++)
		{
			String categoryId = currentCategories[i][0];
			String categoryName = currentCategories[i][1];
			
			RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.category_button, null);
			rb.setText(application.getLocale().getLocaleText(categoryName));
			rb.setTypeface(application.getLocale().getCurrentFont(getAssets()),Typeface.BOLD);
			rb.setTag(categoryId);
			rgCat.addView(rb);
		}
		
		rbTop = (RadioButton) rgCat.getChildAt(0);
		// Checking the first button runs the group's listener for it, so building the categories
		// also loads the first one. At least one category must exist, or rbTop is null.
		rbTop.setChecked(true);	
	}
	
	void SendError(String str)
	{

	}
	
	void updateLangButton()
	{
		// The button shows the language the toggle will switch to, not the current one.
		if (application.getLocale().getCurrentLanguageId().equalsIgnoreCase("en"))
		{
			btnLang.setText("BN");
		}
		else
		{
			btnLang.setText("EN");
		}
	}
	
	public void onClick(View sender) 
	{
		try
		{
			// The flipper has three pages: the first has only next, the second prev and next, the
			// third only prev. Any manual step stops automatic flipping.
			if ( (sender == btn1stNext) || (sender == btn2ndNext) ) 
			{
				// Next featured news
				featuredFlipper.stopFlipping();
				featuredFlipper.showNext();
			}
			else if ( (sender == btn2ndPrev) || (sender == btn3rdPrev) ) 
			{
				// Previous featured news
				featuredFlipper.stopFlipping();
				featuredFlipper.showPrevious();
			}
			else if ( (sender == imgFirst) || (sender == txtFirst) ) 
			{
				// Featured news #1 clicked 
				ArrayList<NewsItem> newses = newsData.getAllNewsByCategory("-1");
				// Featured items are the category "-1" list, and page n shows item n-1, so each
				// branch checks the list is long enough before reading it.
				if ( (newses != null) && (newses.size() >= 1) ) 
				{
					NewsItem cni = newses.get(0);
					if (cni != null)
					{
						showNewsDetails(cni, 0);
					}
				}
			}
			else if ( (sender == imgSecond) || (sender == txtSecond) ) 
			{
				// Featured news #2 clicked
				ArrayList<NewsItem> newses = newsData.getAllNewsByCategory("-1");
				if ( (newses != null) && (newses.size() >= 2) ) 
				{
					NewsItem cni = newses.get(1);
					if (cni != null)
					{
						showNewsDetails(cni, 1);
					}
				}
			}
			else if ( (sender == imgThird) || (sender == txtThird) ) 
			{
				// Featured news #3 clicked
				ArrayList<NewsItem> newses = newsData.getAllNewsByCategory("-1");
				if ( (newses != null) && (newses.size() >= 3) ) 
				{
					NewsItem cni = newses.get(2);
					if (cni != null)
					{
						showNewsDetails(cni, 2);
					}
				}
			}
			else if (sender == btnPrevCat)
			{
				// The arrow buttons move focus through the category bar, scrolling it one button
				// at a time.
				hsvCat.arrowScroll(View.FOCUS_LEFT);
			}
			else if (sender == btnNextCat)
			{
				hsvCat.arrowScroll(View.FOCUS_RIGHT);
			}
		}
		catch (Exception e)
		{}
	}
	
	public void switchFeaturedNews(boolean next)
	{
		// Each flipper page's tag must parse as its index, 0 to 2. Example: tag "2" with next=true
		// does nothing, while tag "1" with next=false shows page 0.
		int current = Integer.parseInt(featuredFlipper.getCurrentView().getTag().toString());
		if (next==true)
		{
			if (current<2)
			{
				featuredFlipper.showNext();
				current++;
			}
		}
		else
		{
			if (current>0)
			{
				featuredFlipper.showPrevious();
				current--;
			}
		}
	}
	
	/*
	 * call onItemClick when item in news list is clicked
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Example: the first news row is at list position 1, which maps to adapter item 0 because
		// of the header.
		NewsItem newsItem = adapter.getItem(position-1);
		if (newsItem != null) 
		{
			// Rows carrying the placeholder title do not open a details screen.
			if ( (newsItem.getTitle() != null) && (newsItem.getTitle().equals("[News title missing]") == true) ) 
			{
				// don't do anything here
			}
			else 
			{
				showNewsDetails(newsItem, position-1);							
			}
		}
	}
		
	private void refreshNewsRSS()
	{		
	   	// A null list for the current category means nothing is cached, so a fetch starts;
	   	// otherwise the list is redrawn from the cache at once.
	   	if ( (newsData != null) && (newsData.getAllNewsByCategory(newsData.getCurrentCategoryId()) == null) ) 
	   	{
	   		// news data is not cached
		   	updater = new NewsUpdater();
		   	updater.execute((Void) null);
	   	}
	   	else 
	   	{
	   		// news data is cached
	   		updateListView();
	   	}

		// Flash news is fetched on every refresh, cached or not, in the current language.
		// onPostExecute runs on the UI thread, so it may store the result and update views.
		FlashNewsUpdater flashNewsUpdater = new FlashNewsUpdater(application.getLocale().getCurrentLanguageId()) 
		{
			@Override
			protected void onPostExecute(ArrayList<FlashNewsItem> result)
			{
				if (result == null)
				{
					Log.e("", "Flashnews returned null");
				}
				else
				{
					application.setFlashNewsData(result);
					updateFlashNews();
				}
			}
		};
	   	flashNewsUpdater.execute((Void) null);	
	}
	private void updateFlashNews()
	{
		ArrayList<FlashNewsItem> flashNewsData = application.getFlashNewsData();
		if (flashNewsData != null)
		{
			String flashNewsText = "";
			for (FlashNewsItem fItem : flashNewsData)
			{
				// "&amp;" is replaced first, so a double-escaped "&amp;quot;" becomes "&quot;" and
				// then a plain quote. Every item, including the last, is followed by " | ".
				flashNewsText += StringEscapeUtils.unescapeHtml(fItem.getScrollNews().replace("&amp;", "&"))+ " | ";
			}
			// The locale conversion is applied once to the whole joined string, and the view uses
			// the current language's font.
			TextView tvFlashNews = (TextView)findViewById(R.id.tv_flashnews);
			tvFlashNews.setTypeface(application.getLocale().getCurrentFont(getAssets()));
			tvFlashNews.setText(application.getLocale().getLocaleText(flashNewsText));
		}
	}
	
	private void updateListView()
	{
		try
		{
			// The three featured slots are filled only for category "0" and only when at least
			// three featured items exist. With fewer, the flipper is still shown with whatever it
			// held before.
			if (newsData.getCurrentCategoryId().equals("0")==true)
			{
				ArrayList<NewsItem> featuredNews = newsData.getAllNewsByCategory("-1");
				if ( (featuredNews != null) && (featuredNews.size() >= 3) ) 
				{
					imgFirst = (WebImageView)findViewById(R.id.imgFirst);					
					imgFirst.setImageUrl(featuredNews.get(0).getImageUrl());
					imgFirst.loadImage();
					// Click listeners are attached only here, so featured images and titles
					// respond only after this branch has run.
					imgFirst.setOnClickListener(this);
					
					txtFirst = (TextView)findViewById(R.id.txtFirst);
					txtFirst.setTypeface(application.getLocale().getCurrentFont(getAssets()));
					txtFirst.setText(application.getLocale().getLocaleText(featuredNews.get(0).getTitle()));
					if (application.getLocale().getCurrentLanguageId().equalsIgnoreCase("bn"))
					{
						// Bengali titles get extra line spacing: 0.1 added to a 1.5 multiplier.
						txtFirst.setLineSpacing(0.1f, 1.5f);
					}
					txtFirst.setOnClickListener(this);

					imgSecond = (WebImageView)findViewById(R.id.imgSecond);
					imgSecond.setImageUrl(featuredNews.get(1).getImageUrl());
					imgSecond.loadImage();
					imgSecond.setOnClickListener(this);

					txtSecond = (TextView)findViewById(R.id.txtSecond);
					txtSecond.setTypeface(application.getLocale().getCurrentFont(getAssets()));
					txtSecond.setText(application.getLocale().getLocaleText(featuredNews.get(1).getTitle()));
					if (application.getLocale().getCurrentLanguageId().equalsIgnoreCase("bn"))
					{
						txtSecond.setLineSpacing(0.1f, 1.5f);
					}
					txtSecond.setOnClickListener(this);

					imgThird = (WebImageView)findViewById(R.id.imgThird);					
					imgThird.setImageUrl(featuredNews.get(2).getImageUrl());
					imgThird.loadImage();
					imgThird.setOnClickListener(this);

					txtThird = (TextView)findViewById(R.id.txtThird);
					txtThird.setTypeface(application.getLocale().getCurrentFont(getAssets()));
					txtThird.setText(application.getLocale().getLocaleText(featuredNews.get(2).getTitle()));
					if (application.getLocale().getCurrentLanguageId().equalsIgnoreCase("bn"))
					{
						txtThird.setLineSpacing(0.1f, 1.5f);
					}
					txtThird.setOnClickListener(this);
				}
				
				featuredFlipper.setVisibility(View.VISIBLE);
			}			
			else
			{
				featuredFlipper.setVisibility(View.GONE);
			}
			
			// The list is refreshed in both branches, because the adapter reads the current
			// category directly.
			adapter.notifyDataSetChanged();			
		}
		catch (Exception e)
		{}
	}
	
	private void showNewsDetails(NewsItem newsItem, int newsIndexInList) 
	{
		if (newsItem != null) 
		{
			Intent i = new Intent(this, NewsDetailsActivity.class);
			// The details screen receives the item's id and the index it was opened at: its list
			// index, or its featured page index.
			i.putExtra("newsId", newsItem.getId());
			i.putExtra("newsIndex", newsIndexInList);
			startActivity(i);
		}
	}
	
	// Getting news feed - Async
	class NewsUpdater extends AsyncTask<Void, Void, ArrayList<NewsItem>>
	{
		/**
		 * Created in onPreExecute, dismissed in onPostExecute, and also dismissed by onDestroy if
		 * the screen closes first.
		 */
		ProgressDialog dlgProgress;
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			dlgProgress = ProgressDialog.show(HomeActivity.this, "Retrieving news", "Please wait...");			
		}
		
		@Override
		protected ArrayList<NewsItem> doInBackground(Void... params) 
		{
			try
			{
				//Feed formatting
				String advertisementFeed = String.format(
						"http://rss.newsfeed.example/rss/getfeed.php?ct=ad&cid=%s&ln=%s&appclient=android",
				        newsData.getCurrentCategoryId(),
				        application.getLocale().getCurrentLanguageId()
						);  
					
				// Only the first advertisement item is used
				BDNews24EnglishParser adParser = new BDNews24EnglishParser(advertisementFeed, application.getLocale().getCurrentLanguageId());
				ArrayList<AdvertisementItem> adItems;
				if ( ((adItems = adParser.parseAdvertisement()) != null) && (adItems.size() > 0) )
				{
					newsData.setAdItem(adItems.get(0), newsData.getCurrentCategoryId());
					// Only the URL is set here, off the UI thread. The image itself is loaded in
					// onPostExecute.
					webImgAdv.setImageUrl(newsData.getAdItem(newsData.getCurrentCategoryId()).getLink());// so that, it is displayed in next UI thread update
				}
			}
			catch (OutOfMemoryError e){} // do nothing
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			//Feed formatting
			String feed = String.format(
					"http://rss.newsfeed.example/rss/getfeed.php?ln=%s&cid=%s&ct=n",
			        application.getLocale().getCurrentLanguageId(),
			        newsData.getCurrentCategoryId()
					);

			ArrayList<NewsItem> list = null;
	
			try 
			{
				BDNews24EnglishParser parser = new BDNews24EnglishParser(feed,  application.getLocale().getCurrentLanguageId());
				// Any parse failure leaves the list null, which onPostExecute reports as an alert.
				list = parser.parseNews(newsData.getCurrentCategoryId());
			}
			catch (Exception e) 
			{}
			
			return list;
		}
		
		@Override
		protected void onPostExecute(ArrayList<NewsItem> results)
		{
			super.onPostExecute(results);
			
			try
			{
				webImgAdv.loadImage();// async loading of advertisement image
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			if (results != null)
			{
				for (NewsItem newsItem : results)
				{					
					// Items are added to the shared NewsData, and the adapter reads from there on
					// the next notify.
					newsData.addNewsItem(newsItem);
				}
			}
			else
			{
				Utils.alert(HomeActivity.this, "News could not be retrieved");
			}
			
			try
			{
				// Dismissing the dialog and redrawing the list share one try block, and errors in
				// either are ignored.
				dlgProgress.dismiss();				
				updateListView();
			}
			catch (Exception e)
			{}
		}
	}

	// implementation of custom adapter
	public class EfficientAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;

		public EfficientAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// Rows are inflated only when no recycled view is given, and their child views are
			// cached in the tag so reuse skips the lookups.
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.news_list_row, null);
				holder = new ViewHolder();
				holder.icon = (WebImageView) convertView.findViewById(R.id.list_icon);
				holder.title = (TextView) convertView.findViewById(R.id.list_title);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.title.setTypeface(application.getLocale().getCurrentFont(getAssets()));
			// The row is read live from NewsData for the current category, so the data must match
			// the count the adapter last reported.
			NewsItem cni = newsData.getNewsItemAt(newsData.getCurrentCategoryId(), position);
			String imageUrl = cni.getImageUrl();
			holder.icon.setImageUrl(imageUrl);
			holder.icon.loadImage();
			
			if (application.getLocale().getCurrentLanguageId().equalsIgnoreCase("bn"))
			{
				// Bengali titles are passed through ComplexScriptHelper.UnicodeToAnsi before
				// display; English titles are shown unchanged.
				holder.title.setText(ComplexScriptHelper.UnicodeToAnsi(cni.getTitle()));
				holder.title.setLineSpacing(0.1f, 1.5f);
			}
			else
			{
				holder.title.setText(cni.getTitle());
			}

			return convertView;
		}

		public long getItemId(int position)
		{
			// Ids are just positions, so they do not stay with an item across data changes.
			return position;
		}

		public int getCount()
		{
			try
			{
				// The count is the size of the current category's list, 0 when it is not cached,
				// and 0 on any exception.
				return newsData.getAllNewsByCategory(newsData.getCurrentCategoryId()) != null ? newsData.getAllNewsByCategory(newsData.getCurrentCategoryId()).size() : 0;
			}
			catch (Exception e)
			{
				return 0;
			}
		}

		public NewsItem getItem(int position)
		{
			return newsData.getNewsItemAt(newsData.getCurrentCategoryId(), position);
		}

		class ViewHolder
		{
			WebImageView icon;
			TextView title;
		}
	}
}
