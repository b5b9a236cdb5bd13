/*
 * Robolectric tests of the search screen reached from MainActivity's search button, run against
 * the local backend. Each test clears the NetRequestData and DbManger singletons so no filters or
 * history database carry over, then opens a fresh main screen. Searches are typed into the focused
 * field and sent with the enter key. The tests then read the shared filter holders and the history
 * list's adapter.
 */
package com.brarotia.allcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.utils.DbManger;
import com.brarotia.allcars.widget.ToolsAttribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	private MainActivity main;

	@Before
	public void open() throws Exception {
		// the request state and the history database's helper are static: each test starts
		// from fresh ones (the helper otherwise keeps the first test's database)
		Fresh.singleton(NetRequestData.class, "netRequestData");
		Fresh.singleton(DbManger.class, "helper");
		Backend.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The search screen as the search button of the tab shown opens it (home first, then buy). */
	private SearchActivity search() {
		main.findViewById(R.id.button_search).performClick();
		// Each call taps the button again and builds a new SearchActivity from the intent main
		// just started, so earlier screens stay as they were.
		return Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static SearchActivity enter(SearchActivity search, String name) {
		EditText field = (EditText) search.findViewById(R.id.search_edittext);
		// the user types into the field; Robolectric's activity reports focus only when told
		field.requestFocus();
		shadowOf(search).setCurrentFocus(field);
		field.setText(name);
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		return search;
	}

	private static ListAdapter history(SearchActivity search) {
		// The adapter is null while no search has been stored, which the empty-history checks
		// below rely on.
		return ((ListView) search.findViewById(R.id.search_hostery)).getAdapter();
	}

	@Test
	public void enterSearchesTheNameAndTheHistoryListsItOnce() throws Exception {
		NetRequestData filters = NetRequestData.getInstance();
		filters.makeName = "奥迪";
		filters.ModelId = 302;
		filters.PriceMin = "5";
		filters.PriceMax = "10";
		ToolsAttribute.getInstance().carAge = "3年以内";
		// Spaces around the name are dropped, so the stored name is "宝马5系".
		SearchActivity search = enter(search(), " 宝马5系 ");
		// the home tab's search button also moves the tabs to the buy tab below the search
		assertEquals(R.id.main_radiobutton_02, ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getCheckedRadioButtonId());
		assertEquals("宝马5系", filters.CarName);
		// The search clears the brand, series, price and age filters set above and keeps only the
		// name.
		assertEquals(0, filters.ModelId);
		assertEquals("", filters.makeName);
		assertEquals("", filters.PriceMin);
		assertEquals("", filters.PriceMax);
		assertEquals("", ToolsAttribute.getInstance().carAge);
		assertTrue(search.isFinishing());

		enter(search(), "速腾");
		// Searching 宝马5系 again adds no second entry: the history keeps two names, newest first.
		enter(search(), "宝马5系");
		search = search();
		ListAdapter history = history(search);
		assertEquals(2, history.getCount());
		assertEquals("宝马5系", history.getItem(0));
		assertEquals("速腾", history.getItem(1));
		ListView list = (ListView) search.findViewById(R.id.search_hostery);
		// Tapping the second history row, 速腾, searches that name and closes the screen.
		list.performItemClick(history.getView(1, null, list), 1, 1);
		assertEquals("速腾", filters.CarName);
		assertTrue(search.isFinishing());
		Waits.settle();
	}

	@Test
	public void clearEmptiesTheHistoryAndCancelCloses() throws Exception {
		enter(search(), "速腾");
		SearchActivity search = search();
		assertEquals(1, history(search).getCount());
		search.findViewById(R.id.delete_hosterysearch).performClick();
		assertEquals(0, history(search).getCount());
		search = search();
		// After clearing, a later screen finds no history and no adapter at all.
		assertNull(history(search));
		// clearing an empty history is harmless
		search.findViewById(R.id.delete_hosterysearch).performClick();
		search.findViewById(R.id.button_cancal).performClick();
		assertTrue(search.isFinishing());
		Waits.settle();
	}

	@Test
	public void emptySearchClearsTheNameAndStoresNothing() throws Exception {
		NetRequestData.getInstance().CarName = "宝马";
		ToolsAttribute.getInstance().needReload = false;
		// A name of only spaces counts as empty.
		SearchActivity search = enter(search(), "  ");
		assertEquals("", NetRequestData.getInstance().CarName);
		// the buy tab reloads on its return, as the brand, price and age filters are cleared
		assertTrue(ToolsAttribute.getInstance().needReload);
		assertTrue(search.isFinishing());
		// Nothing was stored, so the next screen has no history adapter.
		assertNull(history(search()));
		Waits.settle();
	}
}
