/*
 * Drives the home screen against StubServer's feed: the category bar, the three-item featured
 * flipper, the news list, the flash-news ticker, the advertisement, the language switch and the
 * menu. startApp waits until the asynchronous loads have filled the ticker and the list. Small
 * helpers read views by id. newsFetches counts the recorded requests that contain a query, to show
 * that a category seen before is served without a new fetch.
 */
package com.solrobex.android.activities;

import static com.solrobex.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solrobex.android.ComplexScriptHelper;
import com.solrobex.android.R;
import com.solrobex.android.TestSupport;
import com.solrobex.android.data.NewsItem;
import com.solrobex.android.utils.BdNews24App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Set up again before each test by startApp; the test runner builds a fresh application for
	 * each test.
	 */
	HomeActivity home;
	ListView list;

	@Before
	public void startApp() throws Exception {
		TestSupport.useStubServer();
		home = TestSupport.startApp();
		list = (ListView) home.findViewById(R.id.listNews);
		// Waits for three things: ticker text, more than two list rows, and a current category id
		// that is no longer "-99".
		waitFor(() -> text(R.id.tv_flashnews).length() > 0 && list.getCount() > 2 && !home.newsData.getCurrentCategoryId().equals("-99"));
	}

	String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	String title(int position) {
		return ((NewsItem) list.getItemAtPosition(position)).getTitle();
	}

	RadioButton category(int index) {
		return (RadioButton) ((RadioGroup) home.findViewById(R.id.rgCat)).getChildAt(index);
	}

	int newsFetches(String query) {
		int count = 0;
		// toArray takes one synchronized snapshot, so the loop cannot race with the server thread
		// that appends to the list.
		for (String request : StubServer.requests.toArray(new String[0])) {
			count += request.contains(query) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void showsTopNewsFeaturedFlashNewsAndAdvertisement() throws Exception {
		RadioGroup categories = (RadioGroup) home.findViewById(R.id.rgCat);
		// The English bar has seven categories; after the switch to Bangla, further down, it has
		// eight.
		assertEquals(7, categories.getChildCount());
		assertEquals("Top News", category(0).getText().toString());
		assertTrue(category(0).isChecked());
		assertEquals("Parliament passes budget", text(R.id.txtFirst));
		assertEquals("Floods hit the north", text(R.id.txtSecond));
		assertEquals("New bridge opens", text(R.id.txtThird));
		assertEquals(4, list.getCount());
		assertEquals("Exports rise again", title(1));
		assertEquals("Rain expected tomorrow", title(2));
		// Builds a row straight from the adapter, so the title binding can be checked without a
		// layout pass.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Exports rise again", ((TextView) row.findViewById(R.id.list_title)).getText().toString());
		// Each flash item is followed by " | ", including the last one, which gives the trailing
		// separator.
		assertEquals("Markets rise & fall | Cricket: Bangladesh win | ", text(R.id.tv_flashnews));
		final ImageView ad = (ImageView) home.findViewById(R.id.advertisement_webimageview);
		final ImageView featured = (ImageView) home.findViewById(R.id.imgFirst);
		final ImageView icon = (ImageView) row.findViewById(R.id.list_icon);
		// The advertisement, featured and row images load asynchronously, so the test only waits
		// for them to appear.
		waitFor(() -> ad.getDrawable() != null && featured.getDrawable() != null && icon.getDrawable() != null);
	}

	@Test
	public void choosingACategoryShowsItsNewsOnceFetchedWithoutTheFeaturedHeader() throws Exception {
		// Clearing the log makes index 0 the page view logged by this click.
		ShadowLog.clear();
		// The third category (index 2) is the one tracked as cid=3. While it is selected, the
		// featured flipper is hidden.
		category(2).performClick();
		waitFor(() -> list.getCount() == 4 && title(1).equals("Ministers meet at noon"));
		assertEquals("Opposition calls a strike", title(2));
		assertEquals(View.GONE, home.findViewById(R.id.featuredFlipper).getVisibility());
		assertEquals("trackPageView /news.php?cid=3", ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(0).msg);

		category(1).performClick();
		// Waits for the loading dialog to close; this category's feed yields two rows.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, list.getCount());

		category(0).performClick();
		waitFor(() -> title(1).equals("Exports rise again"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.featuredFlipper).getVisibility());
		// Returning to Top News brings the header back. The count shows that the English cid=0
		// feed was fetched only once, so the second visit came from the cache.
		assertEquals(1, newsFetches("ln=en&cid=0&ct=n"));
	}

	@Test
	public void featuredHeaderFlipsAndOpensItsItems() {
		ViewFlipper flipper = (ViewFlipper) home.findViewById(R.id.featuredFlipper);
		// The flipper moves 0 → 1 → 2 with the two Next buttons, then back to 1 with the third
		// view's Prev button.
		home.findViewById(R.id.btn1stNext).performClick();
		home.findViewById(R.id.btn2ndNext).performClick();
		assertEquals(2, flipper.getDisplayedChild());
		home.findViewById(R.id.btn3rdPrev).performClick();
		assertEquals(1, flipper.getDisplayedChild());

		// The second featured item opens the details screen with newsIndex 1, which is its
		// zero-based place in the featured set.
		home.findViewById(R.id.txtSecond).performClick();
		Intent details = shadowOf(home).getNextStartedActivity();
		assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("en-0-2", details.getStringExtra("newsId"));
		assertEquals(1, details.getIntExtra("newsIndex", -1));
		home.findViewById(R.id.imgThird).performClick();
		assertEquals("en-0-3", shadowOf(home).getNextStartedActivity().getStringExtra("newsId"));
	}

	@Test
	public void aNewsRowOpensItsDetailsAndAPlaceholderRowNothing() {
		// List position 2 opens en-0-5 with newsIndex 1.
		list.performItemClick(null, 2, 2);
		Intent details = shadowOf(home).getNextStartedActivity();
		assertEquals("en-0-5", details.getStringExtra("newsId"));
		assertEquals(1, details.getIntExtra("newsIndex", -1));

		// getAllNewsByCategory returns the live list, so clearing it empties the data behind the
		// rows; clicking a row then starts no activity.
		home.newsData.getAllNewsByCategory("0").clear();
		list.performItemClick(null, 1, 1);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void languageButtonTogglesBanglaAndEnglish() throws Exception {
		// The button's label shows the language it switches to, so "EN" means Bangla is now
		// showing.
		home.findViewById(R.id.btnLang).performClick();
		assertEquals("EN", text(R.id.btnLang));
		assertEquals(8, ((RadioGroup) home.findViewById(R.id.rgCat)).getChildCount());
		// Bangla labels are shown after conversion by ComplexScriptHelper.UnicodeToAnsi, so the
		// expected text is converted the same way.
		assertEquals(ComplexScriptHelper.UnicodeToAnsi("\u09b6\u09c0\u09b0\u09cd\u09b7 \u09b8\u0982\u09ac\u09be\u09a6"),
				category(0).getText().toString());
		assertTrue(category(0).getTypeface() != Typeface.DEFAULT_BOLD);
		waitFor(() -> text(R.id.txtFirst).equals(ComplexScriptHelper.UnicodeToAnsi("\u09aa\u09cd\u09b0\u09a5\u09ae \u0996\u09ac\u09b0")));
		// The Bangla top feed is fetched exactly once. The cached video data is null after the
		// switch.
		assertEquals(1, newsFetches("ln=bn&cid=0&ct=n"));
		assertNull(((BdNews24App) home.getApplication()).getVideoData());

		// The surrounding container also toggles the language, taking the app back to English with
		// seven categories.
		home.findViewById(R.id.container_lang).performClick();
		assertEquals("BN", text(R.id.btnLang));
		assertEquals(7, ((RadioGroup) home.findViewById(R.id.rgCat)).getChildCount());
		waitFor(() -> text(R.id.txtFirst).equals("Parliament passes budget"));
	}

	@Test
	public void arrowButtonsScrollTheCategoryBar() throws Exception {
		HorizontalScrollView bar = (HorizontalScrollView) home.findViewById(R.id.categoriesbarLayout);
		// Seven clicks move the bar to the right. The scroll offset is polled because it may not
		// change at once.
		for (int i = 0; i < 7; i++) {
			home.findViewById(R.id.btnNextCat).performClick();
		}
		waitFor(() -> bar.getScrollX() > 0);
		for (int i = 0; i < 7; i++) {
			home.findViewById(R.id.btnPrevCat).performClick();
		}
		waitFor(() -> bar.getScrollX() == 0);
	}

	@Test
	public void menuButtonAndMenuKeyOpenTheMenu() {
		home.findViewById(R.id.btnMenu).performClick();
		assertEquals(MenuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Calling onPrepareOptionsMenu with null also starts an activity, which covers the
		// menu-key path without needing a Menu object.
		home.onPrepareOptionsMenu(null);
		assertNotNull(shadowOf(home).getNextStartedActivity());
	}
}
