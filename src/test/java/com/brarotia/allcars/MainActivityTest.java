/*
 * Robolectric tests of MainActivity's bottom tabs, its recreation and its back key, with the
 * backend started and a fresh activity built before each test. Fragment checks idle the main
 * looper first, so pending fragment transactions have run before the container is read.
 */
package com.brarotia.allcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.brarotia.allcars.fragment.BuyCarFragment;
import com.brarotia.allcars.fragment.HomePageFragment;
import com.brarotia.allcars.fragment.MoreFragment;
import com.brarotia.allcars.fragment.SaleCarFragment;
import com.brarotia.allcars.fragment.StrategyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity main;

	@Before
	public void open() throws Exception {
		Backend.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Fragment shown() {
		// Idling first lets a fragment transaction posted by the tab click commit before the
		// lookup.
		shadowOf(Looper.getMainLooper()).idle();
		return main.getFragmentManager().findFragmentById(R.id.fragment_linearlayout);
	}

	@Test
	public void eachTabOpensItsFragment() throws Exception {
		assertTrue(shown() instanceof HomePageFragment);
		// The loop starts on tab 02 because tab 01 is already checked, and clicking a checked
		// radio button changes nothing; ending on 01 shows home again.
		int[] tabs = {R.id.main_radiobutton_02, R.id.main_radiobutton_03, R.id.main_radiobutton_04,
				R.id.main_radiobutton_05, R.id.main_radiobutton_01};
		Class<?>[] fragments = {BuyCarFragment.class, SaleCarFragment.class, StrategyFragment.class,
				MoreFragment.class, HomePageFragment.class};
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			Fragment fragment = shown();
			assertEquals(fragments[i], fragment.getClass());
			assertNotNull(fragment.getView());
		}
		// Lets requests the fragments started come back before the test ends.
		Waits.settle();
	}

	@Test
	public void recreatedScreenShowsOneFragmentForTheCheckedTab() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Recreation destroys the activity and builds a new one; the fragment manager must end
		// with exactly one fragment, not the old one plus a new one.
		controller.recreate();
		main = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, main.getFragmentManager().getFragments().size());
		assertTrue(shown() instanceof HomePageFragment);
		assertEquals(R.id.main_radiobutton_01, ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getCheckedRadioButtonId());
		Waits.settle();
	}

	@Test
	public void backOnceWarnsAndTwiceFinishes() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
