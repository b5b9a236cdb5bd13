/*
 * Robolectric tests of the guide screen. On a first launch it shows three pages, and its enter
 * button moves on to MainActivity; a second launch in the same test skips straight there.
 */
package com.brarotia.allcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.brarotia.allcars.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	private Intent enterFromGuide() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(3, ((ViewPager) welcome.findViewById(R.id.viewpager_welcome)).getAdapter().getCount());
		welcome.findViewById(R.id.turntomain).performClick();
		// Entering finishes the guide, so back does not return to it.
		assertTrue(welcome.isFinishing());
		return shadowOf(welcome).getNextStartedActivity();
	}

	@Test
	public void firstLaunchShowsTheGuideAndEnterReachesTheHomeTab() {
		Intent next = enterFromGuide();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The intent from the guide opens on the home tab.
		assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_linearlayout) instanceof HomePageFragment);
	}

	@Test
	public void laterLaunchSkipsTheGuide() {
		enterFromGuide();
		// This second launch sees what the first run left behind, so it finishes at once, never
		// sets a pager adapter, and starts MainActivity.
		WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(again.isFinishing());
		assertNull(((ViewPager) again.findViewById(R.id.viewpager_welcome)).getAdapter());
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
