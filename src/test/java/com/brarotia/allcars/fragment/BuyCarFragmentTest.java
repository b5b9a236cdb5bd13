/*
 * Robolectric tests of the buy tab of MainActivity: its car list, pull-down and pull-up loading,
 * sort buttons, and the brand, price and age filter panels. The backend starts once for the class,
 * before the application, so the brand download at start can finish. Each test clears the
 * NetRequestData and ToolsAttribute singletons, builds a new MainActivity and waits for the tab's
 * first cars. Filters set in the panels land in NetRequestData, which tests read directly; loads
 * finish on background threads, so checks poll with Waits.until or idle the main looper. Tests
 * that stop the backend restart it in finally.
 */
package com.brarotia.allcars.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotia.allcars.CarInfoDetailActivity;
import com.brarotia.allcars.Fresh;
import com.brarotia.allcars.MainActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.Waits;
import com.brarotia.allcars.data.SQLiteData;
import com.brarotia.allcars.modle.CarList;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.modle.SpinnerItem;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.widget.PullDownListView;
import com.brarotia.allcars.widget.SideBar;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BuyCarFragmentTest {

	/**
	 * Set afresh in open for every test; list is the tab's buyCar_listview, looked up again each
	 * time the tab is opened.
	 */
	private MainActivity main;
	private ListView list;

	/** Before the application starts, so its brand download at start reaches the stand-in. */
	@BeforeClass
	public static void backend() throws Exception {
		Backend.start();
	}

	/** Opens the buy tab of a fresh start (the shared filter holders as on a first start). */
	@Before
	public void open() throws Exception {
		Fresh.singleton(NetRequestData.class, "netRequestData");
		Fresh.singleton(ToolsAttribute.class, "ToolsAttribute");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		openBuyTab();
	}

	private void openBuyTab() throws Exception {
		main.findViewById(R.id.main_radiobutton_02).performClick();
		// Idling runs the work the tab click posted, so the tab's list view exists before it is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		list = (ListView) main.findViewById(R.id.buyCar_listview);
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter may still be null before the first load answers.
				return list.getAdapter() != null && !cars().isEmpty();
			}
		});
	}

	/** The cars the list shows, without its header and footer rows. */
	private List<CarList> cars() {
		List<CarList> cars = new ArrayList<CarList>();
		// With one header, 20 cars and one footer, the count is 22 and i runs from 1 to 20; every
		// row in between is taken as a CarList.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			cars.add((CarList) list.getAdapter().getItem(i));
		}
		return cars;
	}

	private void waitCars(final int count) throws Exception {
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return cars().size() == count;
			}
		});
	}

	private void waitFirst(final int vehicleId) throws Exception {
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				// Requiring 20 rows and the given first car tells a finished reload apart from a
				// list still showing the old order.
				return cars().size() == 20 && cars().get(0).getVehicleID() == vehicleId;
			}
		});
	}

	private void click(int id) {
		main.findViewById(id).performClick();
		// Idling runs what the click posted, such as a panel opening, before the test looks at it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private void layout() {
		// Advances the looper's clock by 100 ms, running pending tasks and those delayed up to
		// then; the scroll and panel checks read positions only after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The resource a sort button's drawable (2 arrow, 3 underline) was made from. */
	private int drawable(int button, int side) {
		// getCompoundDrawables returns left, top, right and bottom, so index 2 is the right
		// drawable and index 3 the bottom one.
		return shadowOf(((Button) main.findViewById(button)).getCompoundDrawables()[side]).getCreatedFromResId();
	}

	private static int position(ListView listView, String name) {
		// Header rows such as the popular-brand grid hold no SpinnerItem and are skipped; a
		// missing name fails with that name.
		for (int i = 0; i < listView.getCount(); i++) {
			Object item = listView.getItemAtPosition(i);
			if (item instanceof SpinnerItem && ((SpinnerItem) item).getName().equals(name)) {
				return i;
			}
		}
		throw new AssertionError(name);
	}

	private static void pick(ListView listView, int position) {
		// The id passed is the adapter's own id for that position, as a real tap would give.
		listView.performItemClick(null, position, listView.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView openBrands() throws Exception {
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				// The panel is filled from the brand table, so it opens only after the start's
				// download has stored all 15 brands.
				return SQLiteData.getInstance(main).getCarBrandList().size() == 15;
			}
		});
		click(R.id.chk_check_carmake);
		layout();
		return (ListView) main.findViewById(R.id.lv_carBrand);
	}

	/** Taps the "more" row at the end of the list, as reaching it does. */
	private void pullUp() {
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
	}

	/** Scrolls to the top, then drags the header down past its height and lets go. */
	private void pullDown() {
		// Scrolls up one list height per round until position 0 is first and its top is not cut
		// off.
		while (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0) {
			list.scrollListBy(-list.getHeight());
			layout();
		}
		View pull = main.findViewById(R.id.pull_down_list);
		// Down at y 10, then moves to 100 and 600, up at 600: a 590-pixel drag over 30 ms.
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 600, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, 600, 0));
	}

	/** Waits until the header's or the "more" row's spinner is gone again. */
	private void waitStopped(final int spinner) throws Exception {
		// Row 0 is the header; any other spinner is looked for in the last row, which is rebuilt
		// on every poll.
		final int row = spinner == R.id.head_progressBar ? 0 : list.getCount() - 1;
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getView(row, null, list).findViewById(spinner).getVisibility() == View.GONE;
			}
		});
	}

	private void waitNoDialog() throws Exception {
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				for (Dialog dialog : ShadowDialog.getShownDialogs()) {
					if (dialog.isShowing()) {
						return false;
					}
				}
				return true;
			}
		});
	}

	private void customPrice(String begin, String end) {
		click(R.id.chk_check_carprice);
		((EditText) main.findViewById(R.id.et_beginPrice)).setText(begin);
		((EditText) main.findViewById(R.id.et_endPrice)).setText(end);
		// btn_carPirce_6 applies the typed range.
		click(R.id.btn_carPirce_6);
	}

	// The first page of the search, newest listing first, one row per car.
	@Test
	public void carListShowsTheFirstPageOfCars() throws Exception {
		waitCars(20);
		assertEquals("买车", text(R.id.title_textview));
		// Position 1 is the first car, because the header is at 0.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("本田  思域", ((TextView) row.findViewById(R.id.buycarlistview_carmake_textview)).getText());
		assertEquals("2021款 2.0T 自动豪华型", ((TextView) row.findViewById(R.id.buycar_carMessage)).getText());
		assertEquals("9.6万元", ((TextView) row.findViewById(R.id.buycar_carprice)).getText());
		assertEquals("6.3万公里     2016年10月上牌", ((TextView) row.findViewById(R.id.carmileage_data_textview)).getText());
		assertEquals("本田 思域 2021款 2.0T 自动豪华型，白色，一手车，按时保养。",
				((TextView) row.findViewById(R.id.carplace_textview)).getText());
		final ImageView picture = (ImageView) row.findViewById(R.id.buycarlistview_imageview);
		// The picture counts as loaded once it is a bitmap not created from a resource, so a
		// placeholder from the app's drawables does not pass.
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return picture.getDrawable() instanceof BitmapDrawable
						&& shadowOf(picture.getDrawable()).getCreatedFromResId() <= 0;
			}
		});
	}

	// A row reused for a car whose picture is stored keeps that picture when the download
	// the row started for its earlier car ends.
	@Test
	public void aReusedRowKeepsTheStoredPictureOfItsNewCar() throws Exception {
		waitCars(20);
		// Settling lets the first rows' downloads end before the cache is cleared.
		Waits.settle();
		// With the memory cache empty, each row must get its picture from storage or the network.
		ImageLoader.getInstance().clearMemoryCache();
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		assertFalse(cars().get(0).getVehicleLogoSmall().equals(cars().get(1).getVehicleLogoSmall()));
		// Dropping the "~/upload" prefix turns a car's picture path into a path under the pictures
		// folder.
		String downloaded = cars().get(0).getVehicleLogoSmall().replace("~/upload", "");
		String stored = cars().get(1).getVehicleLogoSmall().replace("~/upload", "");
		// The first car's picture is deleted, so its row has to download it again.
		new File(pictures, downloaded).delete();
		pictures.mkdirs();
		// The second car's picture is copied from stubs/server/images, so it is found in storage.
		Files.copy(Paths.get("stubs/server/images" + stored), new File(pictures, stored).toPath(), StandardCopyOption.REPLACE_EXISTING);
		View row = list.getAdapter().getView(1, null, list);
		// The row made for the first car, whose download has just begun, is reused for the second
		// car.
		list.getAdapter().getView(2, row, list);
		ImageView picture = (ImageView) row.findViewById(R.id.buycarlistview_imageview);
		Drawable shown = picture.getDrawable();
		Waits.settle();
		// The same drawable object must still be shown after the first car's download has ended.
		assertSame(shown, picture.getDrawable());
	}

	// A search without cars shows the "no car" text and the toast.
	@Test
	public void aSearchWithoutCarsShowsTheNoCarText() throws Exception {
		// A range of 100 to 200 万 matches no car.
		customPrice("100", "200");
		final View noCar = main.findViewById(R.id.text_nocar);
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return noCar.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("没有更多的数据了！", ShadowToast.getTextOfLatestToast());
		// The list is hidden while the no-car text shows.
		assertEquals(View.GONE, list.getVisibility());
	}

	// Pulling up past the last row appends page 2; pulling down reloads page 1.
	@Test
	public void pullUpAppendsTheNextPageAndPullDownReloadsTheFirst() throws Exception {
		waitCars(20);
		assertEquals(1, list.getHeaderViewsCount());
		assertEquals(1, list.getFooterViewsCount());
		List<CarList> first = cars();
		PullDownListView pull = (PullDownListView) main.findViewById(R.id.pull_down_list);
		// A count of 22 makes position 20 the last car; the scroll that follows brings the footer
		// into view.
		list.setSelection(list.getCount() - 2); // the last car, then on past it
		layout();
		list.scrollListBy(list.getHeight());
		layout();
		assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
		// The pull view is told that scrolling stopped with the footer showing; the wait below
		// proves this loads the next page.
		pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitCars(32);
		// Page 2 is appended: the first 20 cars keep their place and order.
		assertEquals(first, cars().subList(0, 20));
		assertEquals(0, list.getFooterViewsCount());

		layout();
		assertEquals(20, list.getFirstVisiblePosition()); // the appended cars come into view
		pullDown();
		waitCars(20);
		assertEquals(1, list.getFooterViewsCount());
		// Reloading page 1 drops page 2 and brings the footer back.
		assertEquals(first.get(0).getVehicleID(), cars().get(0).getVehicleID());
	}

	// With no network a pull-down and a pull-up end, and once back the pull-up brings page 2.
	@Test
	public void failedPullsEndAndTheNextPullUpBringsTheNextPage() throws Exception {
		waitCars(20);
		List<CarList> first = cars();
		Backend.stop();
		try {
			// Both pulls run with the backend down, and each must still hide its spinner.
			pullDown();
			waitStopped(R.id.head_progressBar);
			pullUp();
			waitStopped(R.id.foot_progressBar);
			// The failed pull-up appends nothing.
			assertEquals(20, cars().size());
		} finally {
			Backend.start();
		}
		// This pull-up asks for page 2, so the failed one did not move the page on.
		pullUp();
		waitCars(32);
		assertEquals(first, cars().subList(0, 20));
	}

	// A last page that was full ends the pull-up on the empty page after it.
	@Test
	public void anEmptyPageAfterAFullOneEndsThePullUp() throws Exception {
		// The 1 to 18 range holds exactly 20 cars, one full page.
		customPrice("1", "18");
		waitCars(20);
		pullUp();
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return "没有更多的数据了！".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		waitStopped(R.id.foot_progressBar);
		// The empty page adds no rows.
		assertEquals(20, cars().size());
	}

	// Two sorts before the first answer close both dialogs; with no network the dialog closes
	// too, and the list offers no next page of an order it never got.
	@Test
	public void everyLoadClosesItsDialogAndAFailedOneOffersNoNextPage() throws Exception {
		waitCars(20);
		// performClick without idling sends both sort requests before either answer is handled.
		main.findViewById(R.id.btn_sort_carprice).performClick();
		main.findViewById(R.id.btn_sort_mileage).performClick();
		waitNoDialog();
		waitCars(20);
		Backend.stop();
		try {
			click(R.id.btn_sort_null);
			waitNoDialog();
			// no page of this order came, so there is no next one to ask for
			assertEquals(0, list.getFooterViewsCount());
		} finally {
			Backend.start();
		}
	}

	// Each sort button reloads page 1 in its order and marks itself.
	@Test
	public void sortButtonsReloadInTheirOrder() throws Exception {
		waitFirst(1022);
		// A green bottom bar marks the default sort as the one in force.
		assertEquals(R.drawable.bar_green, drawable(R.id.btn_sort_null, 3));

		click(R.id.btn_sort_carprice);
		waitFirst(1031); // 68万, dearest first
		// The price button's right arrow shows the direction, and the green bottom bar moves over
		// to it from the default button.
		assertEquals(R.drawable.btn_sort_above, drawable(R.id.btn_sort_carprice, 2));
		assertEquals(R.drawable.bar_green, drawable(R.id.btn_sort_carprice, 3));
		assertEquals(R.drawable.bar_write, drawable(R.id.btn_sort_null, 3));
		click(R.id.btn_sort_carprice);
		waitFirst(1029); // 3.8万, cheapest first
		assertEquals(R.drawable.btn_sort_up, drawable(R.id.btn_sort_carprice, 2));

		click(R.id.btn_sort_mileage);
		waitFirst(1030); // 11.9万公里, longest first
		assertEquals(4, NetRequestData.getInstance().OrderByField);
		// Choosing another sort puts the price arrow back to its neutral drawable.
		assertEquals(R.drawable.btn_sort_null, drawable(R.id.btn_sort_carprice, 2));

		click(R.id.btn_sort_carage);
		waitFirst(1001); // first click: oldest plate first (2012-01)
		assertEquals(R.drawable.btn_sort_above, drawable(R.id.btn_sort_carage, 2));
		click(R.id.btn_sort_carage);
		waitFirst(1012); // second click: newest plate first (2024-12)

		click(R.id.btn_sort_null);
		waitFirst(1022);
		assertEquals(R.drawable.bar_green, drawable(R.id.btn_sort_null, 3));
		assertEquals(R.drawable.btn_sort_null, drawable(R.id.btn_sort_carage, 2));
	}

	// A brand from the database list, then one of its series, filters the list.
	@Test
	public void brandThenSeriesFiltersTheList() throws Exception {
		ListView brands = openBrands();
		assertEquals(1 + 1 + 15, brands.getCount()); // grid, "不限品牌", the brand table
		// Brands appear in the list as "letter-name", and position finds the row by that full
		// text.
		pick(brands, position(brands, "D-大众"));
		ListView series = (ListView) main.findViewById(R.id.lv_carModel);
		// The series list, filled for the chosen brand, begins with its any-series row.
		assertEquals("不限车系", ((SpinnerItem) series.getItemAtPosition(0)).getName());
		pick(series, position(series, "帕萨特"));
		waitCars(3);
		for (CarList car : cars()) {
			assertEquals("帕萨特", car.getModel());
		}
		// The label drops the letter prefix and joins brand and series.
		assertEquals("大众帕萨特", text(R.id.chk_check_carmake));

		// Position 0 is the popular grid, so 1 is 不限品牌, which brings back the unfiltered first
		// page.
		pick(openBrands(), 1); // 不限品牌
		waitCars(20);
		assertEquals("品牌", text(R.id.chk_check_carmake));
	}

	// The side bar puts the letter's first brand at the top, below the grid header.
	@Test
	public void sideBarJumpsToTheLettersFirstBrand() throws Exception {
		ListView brands = openBrands();
		SideBar bar = (SideBar) main.findViewById(R.id.sidrbar);
		// The middle of the sixth of 26 equal bands; with the letters A to Z in order, that band
		// is F, matching F-丰田 below.
		float f = bar.getHeight() * 5.5f / 26;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, f, 0));
		layout();
		assertEquals(position(brands, "F-丰田"), brands.getFirstVisiblePosition());
	}

	// A grid brand with "不限车系" after a series filters by the brand's name, and back on
	// the tab the label still names that brand.
	@Test
	public void gridBrandWithAnySeriesFiltersByTheBrand() throws Exception {
		ListView brands = openBrands();
		pick(brands, position(brands, "D-大众"));
		ListView series = (ListView) main.findViewById(R.id.lv_carModel);
		pick(series, position(series, "帕萨特"));
		waitCars(3);
		// The panel is opened again while the series filter is in force.
		brands = openBrands();
		// The popular grid sits in the brand list's header, so it is looked up on the list.
		GridView popular = (GridView) brands.findViewById(R.id.gridview_search_bymake);
		assertEquals(12, popular.getCount());
		popular.performItemClick(null, 1, 1); // 宝马
		shadowOf(Looper.getMainLooper()).idle();
		pick((ListView) main.findViewById(R.id.lv_carModel), 0); // 不限车系
		waitCars(4);
		for (CarList car : cars()) {
			assertEquals("宝马", car.getMake());
		}
		assertEquals("宝马", text(R.id.chk_check_carmake));
		click(R.id.main_radiobutton_01);
		openBuyTab();
		assertEquals("宝马", text(R.id.chk_check_carmake));
	}

	// An age choice sets the licence-date window and reloads.
	@Test
	public void ageChoiceSetsTheLicenceWindow() throws Exception {
		click(R.id.chk_check_carage);
		click(R.id.btn_carAge_5); // 5年以上
		// The window runs from 100 years ago to 5 years ago, both in the yyyy-MM-dd form the
		// condition keeps.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		Calendar from = Calendar.getInstance();
		from.add(Calendar.YEAR, -100);
		Calendar end = Calendar.getInstance();
		end.add(Calendar.YEAR, -5);
		final String last = day.format(end.getTime());
		assertEquals(day.format(from.getTime()), NetRequestData.getInstance().LicenseDateFrom);
		assertEquals(last, NetRequestData.getInstance().LicenseDateEnd);
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				for (CarList car : cars()) {
					// A plain string compare: the zero-padded yyyy-MM-dd form makes text order
					// match date order, so this holds when plate dates share that form.
					if (car.getPlateDate().compareTo(last) > 0) {
						return false;
					}
				}
				// The size is checked after the loop, so the wait also needs the reload's full
				// page.
				return cars().size() == 20;
			}
		});
		assertEquals("5年以上", text(R.id.chk_check_carage));
	}

	// "不限" clears the window, and the age label stays cleared on resume.
	@Test
	public void anyAgeClearsTheWindowAndItsLabel() throws Exception {
		click(R.id.chk_check_carage);
		// The 3-5 window is set first, so 不限 is seen clearing a window rather than leaving an
		// empty one alone.
		click(R.id.btn_carAge_4); // 3-5年
		click(R.id.chk_check_carage);
		click(R.id.btn_carAge_0); // 不限
		assertEquals("", NetRequestData.getInstance().LicenseDateFrom);
		assertEquals("", NetRequestData.getInstance().LicenseDateEnd);
		waitCars(20);
		click(R.id.main_radiobutton_01);
		openBuyTab();
		// 车龄 is the age button's label when no age is chosen.
		assertEquals("车龄", text(R.id.chk_check_carage));
	}

	// A preset range and a custom range reload with that range.
	@Test
	public void presetAndCustomPriceRangesReload() throws Exception {
		click(R.id.chk_check_carprice);
		click(R.id.btn_carPirce_3); // 10-20万元
		// 10 to 20 万 matches ten cars, bounds included, as the check below shows.
		waitCars(10);
		for (CarList car : cars()) {
			assertTrue(car.getWebPrice() >= 10 && car.getWebPrice() <= 20);
		}
		assertEquals("10-20万元", text(R.id.chk_check_carprice));

		// A custom range replaces the preset one, and its label is built the same way.
		customPrice("5", "8");
		waitCars(5);
		for (CarList car : cars()) {
			assertTrue(car.getWebPrice() >= 5 && car.getWebPrice() <= 8);
		}
		assertEquals("5-8万元", text(R.id.chk_check_carprice));
	}

	// A range chosen after a pull-up shows its cars from their first page.
	@Test
	public void aRangeChosenAfterAPullUpStartsFromItsFirstPage() throws Exception {
		waitCars(20);
		pullUp();
		waitCars(32);
		click(R.id.chk_check_carprice);
		click(R.id.btn_carPirce_3); // 10-20万元
		// Ten cars, rather than ten added to the 32, shows that the reload started at page 1.
		waitCars(10);
	}

	// "30万以上" has an open upper bound; "不限" clears the range.
	@Test
	public void openUpperBoundAndAnyPrice() throws Exception {
		click(R.id.chk_check_carprice);
		click(R.id.btn_carPirce_5); // 30万以上
		// The open upper bound is sent as a PriceMax of "10000".
		assertEquals("10000", NetRequestData.getInstance().PriceMax);
		waitCars(6);
		for (CarList car : cars()) {
			assertTrue(car.getWebPrice() >= 30);
		}
		click(R.id.chk_check_carprice);
		click(R.id.btn_carPirce_0); // 不限
		waitCars(20);
		assertEquals("价格", text(R.id.chk_check_carprice));
		assertEquals("", NetRequestData.getInstance().PriceMax);
	}

	// A custom range that is not whole numbers shows a toast and changes nothing.
	@Test
	public void aCustomRangeThatIsNotNumbersShowsTheToast() throws Exception {
		waitCars(20);
		customPrice("abc", "8");
		assertEquals("价格输入错误", ShadowToast.getTextOfLatestToast());
		// The price panel stays open after the rejected input.
		assertEquals(View.VISIBLE, main.findViewById(R.id.savingLayoutView).getVisibility());
		// a decimal passes the number check but is no whole number: the panel stays open too
		((EditText) main.findViewById(R.id.et_beginPrice)).setText("6.5");
		click(R.id.btn_carPirce_6);
		assertEquals("请输入正确的整数价格！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, main.findViewById(R.id.savingLayoutView).getVisibility());
		// Nothing reached the condition: there is no minimum, the label is the default, and after
		// settling the same 20 cars show.
		assertEquals("", NetRequestData.getInstance().PriceMin);
		assertEquals("价格", text(R.id.chk_check_carprice));
		Waits.settle();
		assertEquals(20, cars().size());
	}

	// A tap on a car opens its detail with its VehID.
	@Test
	public void aTapOnACarOpensItsDetail() throws Exception {
		waitFirst(1022);
		// Position 1 is the first car, 1022, below the header.
		list.performItemClick(null, 1, list.getItemIdAtPosition(1));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(CarInfoDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1022", started.getExtras().getString("VehID"));
	}

	// Back on the tab, the buttons show the city, brand, price, age and sort in force.
	@Test
	public void backOnTheTabTheButtonsShowTheFilters() throws Exception {
		SharedPreferencesHelper.putStringProcess(main, "cityName", "北京"); // as the city panel saves it
		click(R.id.main_radiobutton_01);
		openBuyTab();
		// With the city saved, the tab's list narrows to that city's seven cars.
		waitCars(7);
		assertEquals("北京", text(R.id.button_location));
		ListView brands = openBrands();
		pick(brands, position(brands, "D-大众"));
		pick((ListView) main.findViewById(R.id.lv_carModel), 1); // 帕萨特
		// Each later filter narrows the same search, and all of them stay in force together.
		waitCars(2);
		click(R.id.chk_check_carprice);
		click(R.id.btn_carPirce_5); // 30万以上
		waitCars(1);
		click(R.id.chk_check_carage);
		click(R.id.btn_carAge_5); // 5年以上
		waitCars(1);
		click(R.id.btn_sort_carprice);
		waitCars(1);

		click(R.id.main_radiobutton_01);
		openBuyTab();
		// Back on the tab, the one-car result and every label come back without a new choice.
		assertEquals(1, cars().size());
		assertEquals("北京", text(R.id.button_location));
		assertEquals("大众帕萨特", text(R.id.chk_check_carmake));
		assertEquals("30万以上", text(R.id.chk_check_carprice));
		assertEquals("5年以上", text(R.id.chk_check_carage));
		assertEquals(R.drawable.btn_sort_above, drawable(R.id.btn_sort_carprice, 2));
		assertEquals(R.drawable.bar_green, drawable(R.id.btn_sort_carprice, 3));
		assertFalse(R.drawable.bar_green == drawable(R.id.btn_sort_null, 3));
	}
}
