/*
 * Drives the home tab of MainActivity under Robolectric against a local Backend. It checks that
 * each home-page control writes the shared NetRequestData filters and switches to the buy tab, or
 * opens guides and articles. Every test resets NetRequestData, starts the backend, then builds the
 * activity. Helpers idle the main looper before reading the shown fragment or checked tab, because
 * tab switches are posted rather than run at once. Lists filled from network replies are awaited
 * with Waits.until, and most tests end with Waits.settle.
 */
package com.brarotia.allcars.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotia.allcars.ArticleDetailActivity;
import com.brarotia.allcars.Fresh;
import com.brarotia.allcars.MainActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.Waits;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.widget.ToolsAttribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

	/**
	 * Built fresh in open(); a test that needs another backend state rebuilds it itself.
	 */
	private MainActivity main;

	@Before
	public void open() throws Exception {
		// the request state is one static instance: start each test from a fresh one
		Fresh.singleton(NetRequestData.class, "netRequestData");
		// The backend must be up before the activity is built, because building it already sends
		// the home page's requests, as the failed-request test shows.
		Backend.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Fragment shown() {
		// Runs posted fragment transactions first; otherwise the lookup could still return the
		// previous tab's fragment.
		shadowOf(Looper.getMainLooper()).idle();
		return main.getFragmentManager().findFragmentById(R.id.fragment_linearlayout);
	}

	private int tab() {
		shadowOf(Looper.getMainLooper()).idle();
		// The checked radio button id tells which tab is current.
		return ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getCheckedRadioButtonId();
	}

	private void home() {
		// Returns to the home tab so the home grids and links can be found by id again.
		main.findViewById(R.id.main_radiobutton_01).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View row(AdapterView<?> list, int position) {
		// Passes no recycled view, so the adapter builds a new row whether or not the list has
		// laid that position out.
		return list.getAdapter().getView(position, null, list);
	}

	private static void tap(AdapterView<?> list, int position) {
		// Fires the item-click listener as a tap would, passing the position as both position and
		// row id.
		list.performItemClick(row(list, position), position, position);
	}

	private AdapterView<?> list(int id) {
		return (AdapterView<?>) main.findViewById(id);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * The adapter can be null or short until the reply arrives, so both are polled together until
	 * the count matches exactly.
	 */
	private void filled(final int id, final int count) throws Exception {
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				Adapter adapter = list(id).getAdapter();
				return adapter != null && adapter.getCount() == count;
			}
		});
	}

	@Test
	public void priceRangeFiltersTheBuyTab() throws Exception {
		// Cell 6 is the open-ended top range: it yields min 60 and max 10000, checks the buy tab,
		// shows BuyCarFragment and labels the price box 60万以上.
		tap(list(R.id.gridview_search_bymoney), 6);
		assertEquals("60", NetRequestData.getInstance().PriceMin);
		assertEquals("10000", NetRequestData.getInstance().PriceMax);
		assertEquals(R.id.main_radiobutton_02, tab());
		assertTrue(shown() instanceof BuyCarFragment);
		assertEquals("60万以上", text(main.getWindow().getDecorView(), R.id.chk_check_carprice));
		home();
		// the blank cell that fills the last row keeps the range
		tap(list(R.id.gridview_search_bymoney), 7);
		assertEquals("60", NetRequestData.getInstance().PriceMin);
		assertEquals("10000", NetRequestData.getInstance().PriceMax);
		Waits.settle();
	}

	@Test
	public void makeFiltersTheBuyTab() throws Exception {
		AdapterView<?> grid = list(R.id.gridview_search_bymake);
		// The make grid holds 12 cells, and cell 1 reads 宝马.
		assertEquals(12, grid.getAdapter().getCount());
		assertEquals("宝马", text(row(grid, 1), R.id.search_bymake_textview));
		// A make set earlier must be cleared when a make cell is tapped, while CarName takes the
		// tapped make.
		NetRequestData.getInstance().makeName = "奥迪";
		tap(grid, 1);
		assertEquals("宝马", NetRequestData.getInstance().CarName);
		assertEquals("", NetRequestData.getInstance().makeName);
		assertEquals(R.id.main_radiobutton_02, tab());
		Waits.settle();
	}

	@Test
	public void recommendedCarShowsAndSearchesItsLowestPrice() throws Exception {
		// The recommended grid is filled from a reply, so its 12 entries are awaited before any
		// cell is read.
		filled(R.id.gridview_recomcar, 12);
		AdapterView<?> grid = list(R.id.gridview_recomcar);
		// 奥迪A6L: the stand-in's cheapest car of that series costs 28.6万
		assertEquals("奥迪A6L", text(row(grid, 0), R.id.recomcar_textview_name));
		assertEquals("28.6万", text(row(grid, 0), R.id.recomcar_textview_price));
		// 别克GL8: no car of that series in stock, no price, also in a cell that showed one
		assertEquals("", text(row(grid, 2), R.id.recomcar_textview_price));
		// Reuses cell 0's view, which shows a price, for position 2; the price text must be
		// cleared, not left over from the reused view.
		assertEquals("", text(grid.getAdapter().getView(2, row(grid, 0), grid), R.id.recomcar_textview_price));
		tap(grid, 0);
		assertEquals("奥迪A6L", NetRequestData.getInstance().CarName);
		// Tapping searches from the series' lowest price upward: 28.6 becomes PriceMin and
		// PriceMax gets the same 10000 cap as the top price range.
		assertEquals("28.6", NetRequestData.getInstance().PriceMin);
		assertEquals("10000", NetRequestData.getInstance().PriceMax);
		assertEquals(R.id.main_radiobutton_02, tab());
		Waits.settle();
	}

	@Test
	public void guidesShowBannerAndRowsAndOpenTheArticle() throws Exception {
		filled(R.id.homepage_article_listview, 5);
		ListView guides = (ListView) main.findViewById(R.id.homepage_article_listview);
		// newest first: the banner is the newest guide
		assertEquals("二手车市场月度成交回暖", ((TextView) main.findViewById(R.id.artivle_title_textview)).getText().toString());
		// Row 1 holds the second-newest guide, with title, date and view count in their own text
		// views.
		View second = row(guides, 1);
		assertEquals("春节前后车市展望", text(second, R.id.title_textview));
		assertEquals("2026-11-01", text(second, R.id.data_textview));
		assertEquals("884", text(second, R.id.liulan_textview));
		// the 320x160 picture is scaled to the screen width
		final ImageView banner = (ImageView) main.findViewById(R.id.title_imageview);
		// The resize happens only after the picture loads, so the layout params are polled until
		// they are RelativeLayout params at screen width.
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return banner.getLayoutParams() instanceof RelativeLayout.LayoutParams
						&& banner.getLayoutParams().width == ToolsAttribute.getInstance().ScreenSize;
			}
		});
		// Height keeps the 320x160 ratio: with a screen width of 720, width 720 gives height 360.
		assertEquals(ToolsAttribute.getInstance().ScreenSize / 2, banner.getLayoutParams().height);

		tap(guides, 1);
		// getNextStartedActivity removes the recorded intent, so the call after the banner click
		// sees only the banner's intent.
		Intent article = shadowOf(main).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
		// The extras carry the guide's id and, under "liu", the same view count the row shows.
		assertEquals("112", article.getStringExtra("id"));
		assertEquals("884", article.getStringExtra("liu"));
		banner.performClick();
		article = shadowOf(main).getNextStartedActivity();
		assertEquals("101", article.getStringExtra("id"));
		assertEquals("807", article.getStringExtra("liu"));
		Waits.settle();
	}

	@Test
	public void failedGuideRequestClosesTheProgressDialog() throws Exception {
		// With the backend stopped before building, the guide request fails; the progress dialog
		// it opened must exist and end dismissed.
		Backend.stop();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Waits.settle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void moreLinksResetFiltersAndSwitchTabs() throws Exception {
		// This is the same instance the click handlers change, so values set here are seen by them
		// and their resets are seen by the asserts.
		NetRequestData filters = NetRequestData.getInstance();
		filters.CarName = "宝马";
		filters.PriceMin = "5";
		filters.CreateTimeFrom = "2026-01-01";
		// The recommended "more" link clears the name, price and creation-date filters before
		// switching to the buy tab.
		main.findViewById(R.id.textview_recom_lookmare).performClick();
		assertEquals("", filters.CarName);
		assertEquals("", filters.PriceMin);
		assertEquals("", filters.CreateTimeFrom);
		assertEquals(R.id.main_radiobutton_02, tab());

		home();
		filters.makeName = "宝马";
		filters.PriceMax = "10";
		main.findViewById(R.id.textview_make_lookmare).performClick();
		assertEquals("", filters.makeName);
		assertEquals("", filters.PriceMax);
		assertEquals(R.id.main_radiobutton_02, tab());

		home();
		// The picture "more" link resets the model to 0, the sort field to 0 and the sort type to
		// 1, and clears the license date and the car age kept in ToolsAttribute.
		filters.ModelId = 302;
		filters.OrderByField = 3;
		filters.OrderByType = 0;
		filters.LicenseDateFrom = "2015-01-01";
		ToolsAttribute.getInstance().carAge = "3年以内";
		main.findViewById(R.id.imageview_lookmore).performClick();
		assertEquals(0, filters.ModelId);
		assertEquals(0, filters.OrderByField);
		assertEquals(1, filters.OrderByType);
		assertEquals("", filters.LicenseDateFrom);
		assertEquals("", ToolsAttribute.getInstance().carAge);
		assertEquals(R.id.main_radiobutton_02, tab());

		home();
		// The guide "more" link goes to the fourth tab and StrategyFragment instead of the buy
		// tab.
		main.findViewById(R.id.textview_aritcle_lookmare).performClick();
		assertEquals(R.id.main_radiobutton_04, tab());
		assertTrue(shown() instanceof StrategyFragment);
		Waits.settle();
	}
}
