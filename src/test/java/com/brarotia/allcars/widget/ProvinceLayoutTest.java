/*
 * Robolectric tests of the city panel on MainActivity's home and buy tabs: the city list fetched
 * from the backend with "全国" first, and what a pick changes: NetRequestData.City, the process
 * preference cityName, the button's text and, from the buy tab, the filters and the current tab.
 * open swaps in a fresh NetRequestData through Fresh.singleton before starting the backend and the
 * activity, so fields set by one test never reach another. cities() opens the panel and waits for
 * nine rows before a test taps one.
 */
package com.brarotia.allcars.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarotia.allcars.Fresh;
import com.brarotia.allcars.MainActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.Waits;
import com.brarotia.allcars.fragment.HomePageFragment;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.Backend;

/** The city panel (button_location) of the home and the buy tab. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceLayoutTest {

	private MainActivity main;

	@Before
	public void open() throws Exception {
		// the request state is one static instance: start each test from a fresh one
		Fresh.singleton(NetRequestData.class, "netRequestData");
		Backend.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void tab(int id) {
		main.findViewById(id).performClick();
		// Idling runs the fragment transaction the tab switch posts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String location() {
		return ((TextView) main.findViewById(R.id.button_location)).getText().toString();
	}

	/** Opens the panel and waits for "全国" and the stand-in's eight cities. */
	private AdapterView<?> cities() throws Exception {
		main.findViewById(R.id.button_location).performClick();
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				Adapter adapter = ((AdapterView<?>) main.findViewById(R.id.province_listview)).getAdapter();
				return adapter != null && adapter.getCount() == 9;
			}
		});
		return (AdapterView<?>) main.findViewById(R.id.province_listview);
	}

	private static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static void tap(AdapterView<?> list, int position) {
		// The row view is built from the adapter, and its position also serves as its id.
		list.performItemClick(row(list, position), position, position);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void cityPickIsKeptAndShownOnResume() throws Exception {
		AdapterView<?> cities = cities();
		assertEquals(View.VISIBLE, main.findViewById(R.id.provinceLayoutView).getVisibility());
		assertEquals("全国", text(row(cities, 0), R.id.cityname));
		assertEquals("北京", text(row(cities, 1), R.id.cityname));
		// Row 2 is "上海", the second city after "全国"; the pick must close the panel and be kept in
		// three places.
		tap(cities, 2);
		assertEquals("上海", location());
		assertEquals("上海", NetRequestData.getInstance().City);
		assertEquals("上海", SharedPreferencesHelper.getStringProcess(main, "cityName", ""));
		assertEquals(View.GONE, main.findViewById(R.id.provinceLayoutView).getVisibility());

		// Clearing the in-memory city means the value seen after the tab round trip can only come
		// from what was kept.
		NetRequestData.getInstance().City = "";
		tab(R.id.main_radiobutton_03);
		tab(R.id.main_radiobutton_01);
		assertEquals("上海", location());
		assertEquals("上海", NetRequestData.getInstance().City);
		Waits.settle();
	}

	@Test
	public void failedCityRequestListsOnlyTheWholeCountry() throws Exception {
		// With the backend stopped the request fails, and the list holds only the row that is
		// always present, "全国".
		Backend.stop();
		main.findViewById(R.id.button_location).performClick();
		final AdapterView<?> cities = (AdapterView<?>) main.findViewById(R.id.province_listview);
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return cities.getAdapter() != null;
			}
		});
		assertEquals(1, cities.getAdapter().getCount());
		assertEquals("全国", text(row(cities, 0), R.id.cityname));
	}

	@Test
	public void buyTabCityPickResetsFiltersAndGoesHome() throws Exception {
		tab(R.id.main_radiobutton_02);
		// A brand filter is set so the test can see that a city pick from the buy tab clears it.
		NetRequestData.getInstance().CarName = "宝马";
		tap(cities(), 1);
		assertEquals("北京", NetRequestData.getInstance().City);
		assertEquals("", NetRequestData.getInstance().CarName);
		// The return to the home tab is posted, so the looper is idled before the radio group and
		// fragment are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.id.main_radiobutton_01, ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getCheckedRadioButtonId());
		assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_linearlayout) instanceof HomePageFragment);
		assertEquals("北京", location());

		// "全国" is kept as no city at all
		tab(R.id.main_radiobutton_02);
		tap(cities(), 0);
		assertEquals("", NetRequestData.getInstance().City);
		// The default "x" tells a stored empty string apart from a missing key.
		assertEquals("", SharedPreferencesHelper.getStringProcess(main, "cityName", "x"));
		assertEquals("全国", location());
		Waits.settle();
	}
}
