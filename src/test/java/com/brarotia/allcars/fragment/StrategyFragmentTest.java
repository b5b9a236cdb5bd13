/*
 * Robolectric tests of the guides tab (radio button 04) of MainActivity: an article list with a
 * picture header, three category tabs, a pull-down refresh, a footer that loads the next page, and
 * row taps that start ArticleDetailActivity with the article's id and liu extras. openGuidesTab
 * starts the backend, sets touch mode, opens the tab and waits for category 01's first page of 10
 * rows. waitForRows both idles the looper and looks the list up again, so tests call it after any
 * step that can rebuild the list. Stopping and restarting the backend mid-test makes a single
 * request fail.
 */
package com.brarotia.allcars.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotia.allcars.ArticleDetailActivity;
import com.brarotia.allcars.MainActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.Waits;
import com.brarotia.allcars.modle.GongLueList;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.widget.ToolsAttribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StrategyFragmentTest {

	/** The three categories, ending on the first, and the rows of their first pages. */
	private static final int[] TABS = {R.id.strategy_radiobutton_02, R.id.strategy_radiobutton_03, R.id.strategy_radiobutton_01};
	private static final int[] ROWS = {5, 4, 10};

	private MainActivity main;
	/**
	 * Reassigned by waitForRows and pullDown; the list can be a different view after a category
	 * switch.
	 */
	private ListView list;

	@Before
	public void openGuidesTab() throws Exception {
		Backend.start();
		// as on a phone in use: a finger puts the window in touch mode
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_radiobutton_04).performClick();
		waitForRows(10);
	}

	/** Waits until the list shows n guide rows (besides its two headers and the footer). */
	private void waitForRows(final int n) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		list = (ListView) main.findViewById(R.id.homepage_article_listview);
		// Only data rows are counted: with two headers and one footer, 13 children mean 10 rows.
		Waits.until(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == n);
	}

	private String title(int row) {
		// Rows are numbered from the first data row, so the header count is added to reach the
		// adapter position.
		return ((GongLueList) list.getItemAtPosition(list.getHeaderViewsCount() + row)).getTitle();
	}

	/** Drags the list down past the refresh distance and lets go. */
	private void pullDown() {
		list = (ListView) main.findViewById(R.id.homepage_article_listview);
		// Scrolling to the top first is needed; a drag on a list that is not at its top would
		// scroll it instead of pulling the header.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		View pull = main.findViewById(R.id.pull_down_list);
		long t = SystemClock.uptimeMillis();
		// All events share one time stamp; the drag goes down 50 pixels and then 340 more, 390 in
		// all, before the finger lifts.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 60, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	private String headerTitle() {
		return ((TextView) main.findViewById(R.id.artivle_title_textview)).getText().toString();
	}

	@Test
	public void eachCategoryShowsItsHeaderPictureAndFirstPage() throws Exception {
		final ImageView picture = (ImageView) main.findViewById(R.id.title_imageview);
		// the loaded picture is shown at screen width (MainActivity's ScreenSize)
		Waits.until(() -> picture.getLayoutParams().width == ToolsAttribute.getInstance().ScreenSize);
		// The bitmap the backend sends is 320 pixels wide, while its view was widened to
		// ScreenSize.
		assertEquals(320, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		assertEquals("二手车市场月度成交回暖", headerTitle());
		assertEquals("二手车市场月度成交回暖", title(0));
		assertEquals("春节前后车市展望", title(1));
		main.findViewById(R.id.strategy_radiobutton_02).performClick();
		waitForRows(5);
		// In every category the header repeats the title of that page's first row.
		assertEquals(title(0), headerTitle());
		main.findViewById(R.id.strategy_radiobutton_03).performClick();
		waitForRows(4);
		assertEquals(title(0), headerTitle());
	}

	@Test
	public void pullUpAppendsTheNextPageAndPullDownStartsAgainAtPageOne() throws Exception {
		// The last adapter position is the footer; clicking its view loads page 2, which adds two
		// rows to the first page's 10.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		waitForRows(12);
		assertEquals("SUV二手车价格走势", title(10));
		pullDown();
		// A pull-down goes back to a single page of 10 rows, and the next footer click again gives
		// 12, proving the page counter restarted.
		waitForRows(10);
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		waitForRows(12);
	}

	@Test
	public void aFailedPullUpShowsMoreAgainAndTheNextPullUpGetsTheSamePage() throws Exception {
		Backend.stop();
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		Waits.settle();
		// A new footer view is built to see its state after the failed load: its progress bar must
		// be hidden again.
		View more = list.getAdapter().getView(list.getCount() - 1, null, list);
		assertEquals(View.GONE, more.findViewById(R.id.foot_progressBar).getVisibility());
		Backend.start();
		more.performClick();
		waitForRows(12);
		// The same title as in the successful case shows that the failure did not advance the page
		// number.
		assertEquals("SUV二手车价格走势", title(10));
	}

	@Test
	public void aFailedPullDownFoldsItsHeaderAwayInEachCategory() throws Exception {
		// TABS ends on category 01, so each loop starts from the category opened before it.
		for (int i = 0; i < TABS.length; i++) {
			main.findViewById(TABS[i]).performClick();
			waitForRows(ROWS[i]);
			Backend.stop();
			pullDown();
			Waits.settle();
			// After the failed refresh the pull-down header's progress bar must be gone in every
			// category.
			assertEquals(View.GONE, main.findViewById(R.id.head_progressBar).getVisibility());
			Backend.start();
		}
	}

	@Test
	public void aFailedFirstLoadClosesItsDialogAndAPullDownBringsRowsThatOpenTheirOwnArticle() throws Exception {
		for (int i = 0; i < TABS.length; i++) {
			Backend.stop();
			// The category's first load fails, and its loading dialog must close rather than stay
			// up.
			main.findViewById(TABS[i]).performClick();
			Waits.settle();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			Backend.start();
			pullDown();
			waitForRows(ROWS[i]);
			// no picture header this time: the first row follows the pull-down header alone
			list.performItemClick(list.getChildAt(1 - list.getFirstVisiblePosition()), 1, 0);
			// getId() is a number; + "" turns it into the String form the intent extra is compared
			// with.
			String id = ((GongLueList) list.getItemAtPosition(1)).getId() + "";
			assertEquals(id, shadowOf(main).getNextStartedActivity().getStringExtra("id"));
		}
	}

	@Test
	public void tapOnARowOrTheHeaderPictureOpensItsArticle() throws Exception {
		// Position 3 is the second data row, after the two headers; getChildAt needs the child
		// index, hence the first visible position is subtracted.
		list.performItemClick(list.getChildAt(3 - list.getFirstVisiblePosition()), 3, 0);
		Intent row = shadowOf(main).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), row.getComponent().getClassName());
		assertEquals("112", row.getStringExtra("id"));
		assertEquals("884", row.getStringExtra("liu"));
		// The picture header is no list row; its own click starts the article of the header, id
		// 101 with liu 807.
		main.findViewById(R.id.title_imageview).performClick();
		Intent header = shadowOf(main).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), header.getComponent().getClassName());
		assertEquals("101", header.getStringExtra("id"));
		assertEquals("807", header.getStringExtra("liu"));
	}

	@Test
	public void withKeysThePictureHeaderIsNoRowToOpen() throws Exception {
		// as on a device worked with keys (D-pad, keyboard): no touch mode
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(false);
		// A new activity is built so the changed touch mode is in force from its creation.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_radiobutton_04).performClick();
		waitForRows(10);
		list.requestFocus();
		// From the focused list, up then center must end on the header picture's article, the same
		// id 101 a tap on the picture gives.
		for (int key : new int[] {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER}) {
			list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("101", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void leavingTheTabAddsTheCacheCountToTheStoredTotal() {
		SharedPreferencesHelper.putIntProcess(main, "HuanCun", 5);
		// HuanCun is a field of a process-wide singleton; += 3 only yields 5 + 3 = 8 below if it
		// held 0 before.
		ToolsAttribute.getInstance().HuanCun += 3;
		// Leaving for tab 01 is what adds the in-memory count to the stored total.
		main.findViewById(R.id.main_radiobutton_01).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(8, SharedPreferencesHelper.getIntProcess(main, "HuanCun", 0));
	}
}
