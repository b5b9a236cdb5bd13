/*
 * Robolectric tests of the screen that lists cars for one search condition, run against the local
 * backend, which is started before each test. Each test opens LookMoreActivity with an intent,
 * reads the list adapter's CarList rows as vehicle ids, and polls with Waits.until, because loads
 * answer on background threads and land on the main looper. Pulls are driven by touch events on
 * the pull view or by clicking the last adapter row. Spinners and dialogs are polled until they
 * are gone. Tests that stop the backend restart it in finally, so the next step and the next test
 * find it running.
 */
package com.brarotia.allcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brarotia.allcars.modle.CarList;
import com.brarotia.allcars.modle.NetRequestData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LookMoreActivityTest {

	private LookMoreActivity more;
	private ListView list;

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	/** The same-price "more" clears parts of the shared condition; put back what it changes. */
	@After
	public void clearCondition() {
		NetRequestData.getInstance().CarName = "";
	}

	private void open(Intent intent) {
		// setup runs create, start and resume, so the list view exists when it is looked up below.
		more = Robolectric.buildActivity(LookMoreActivity.class, intent).setup().get();
		list = (ListView) more.findViewById(R.id.buyCar_listview);
	}

	/** Opened as the detail opens it, with a condition of its own. */
	private void openWith(NetRequestData condition) {
		open(new Intent(RuntimeEnvironment.getApplication(), LookMoreActivity.class)
				.putExtra("netRequestData", condition).putExtra("textName", "同价位车源"));
	}

	private List<Integer> shown() {
		List<Integer> ids = new ArrayList<Integer>();
		// The adapter is checked on every pass, so before the first load the result is just empty.
		// Header and "more" rows hold no CarList and are skipped.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof CarList) {
				ids.add(((CarList) list.getAdapter().getItem(i)).getVehicleID());
			}
		}
		return ids;
	}

	private void showsInTurn(final Integer... ids) throws Exception {
		// List equality checks order as well as ids, so a sort is proven only when the whole
		// sequence matches; Waits throws after ten seconds.
		Waits.until(() -> shown().equals(Arrays.asList(ids)));
	}

	private void pullDown() {
		View pull = more.findViewById(R.id.pull_down_list);
		long now = SystemClock.uptimeMillis();
		// Down at y 10, moves to 60 and 400, up at 400: a 390-pixel drag down the pull view, with
		// every event at one time stamp.
		float[] ys = {10, 60, 400};
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, ys[2], 0));
	}

	/** Taps the "more" row at the end of the list, as reaching it does. */
	private void pullUp() {
		// The last adapter position is the footer row, and getView without a view to reuse builds
		// it anew, so a footer must be present.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
	}

	/** Waits until the header's (row 0) or the "more" row's spinner is gone again. */
	private void waitStopped(final int spinner) throws Exception {
		// The header spinner is looked for in row 0, and any other spinner in the last row.
		final int row = spinner == R.id.head_progressBar ? 0 : list.getCount() - 1;
		// The row is built anew on every poll, so its spinner shows the adapter's current state.
		Waits.until(() -> list.getAdapter().getView(row, null, list).findViewById(spinner).getVisibility() == View.GONE);
	}

	private void waitNoDialog() throws Exception {
		Waits.until(() -> {
			// Every dialog shown during the test is checked, so one still open from any earlier
			// load keeps the wait going.
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	@Test
	public void theSamePriceCarsAreSortedRefreshedAndOpened() throws Exception {
		// The same-price screen is reached as a user reaches it: home, buy tab, car 1032's detail,
		// then its same-price link.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		CarInfoDetailActivity detail = CarInfoDetailActivityTest.openFromBuyTab(main, 1032);
		detail.findViewById(R.id.textview_samecarprice_lookmare).performClick();
		open(shadowOf(detail).getNextStartedActivity());
		assertEquals("同价位车源", CarInfoDetailActivityTest.text(more, R.id.title_textview));
		// 15 to 21万, newest listing first
		showsInTurn(1032, 1021, 1019, 1008, 1014);

		more.findViewById(R.id.btn_sort_carprice).performClick();
		showsInTurn(1008, 1032, 1021, 1019, 1014);
		// A second tap on the price button reverses the first tap's order exactly.
		more.findViewById(R.id.btn_sort_carprice).performClick();
		showsInTurn(1014, 1019, 1021, 1032, 1008);
		more.findViewById(R.id.btn_sort_mileage).performClick();
		showsInTurn(1032, 1019, 1021, 1008, 1014);
		// age: the oldest plate first
		more.findViewById(R.id.btn_sort_carage).performClick();
		showsInTurn(1014, 1019, 1032, 1008, 1021);
		more.findViewById(R.id.btn_sort_null).performClick();
		showsInTurn(1032, 1021, 1019, 1008, 1014);

		pullDown();
		// The header's time line switching to its "最近更新：" form shows that the pull-down's reload
		// has finished.
		Waits.until(() -> CarInfoDetailActivityTest.text(more, R.id.head_lastUpdatedTextView).startsWith("最近更新："));
		showsInTurn(1032, 1021, 1019, 1008, 1014);

		// the list's header row comes first, so the third car is at position 3
		list.performItemClick(null, 3, 3);
		Intent next = shadowOf(more).getNextStartedActivity();
		assertEquals(CarInfoDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1019", next.getStringExtra("VehID"));
	}

	@Test
	public void loadMoreAppendsTheNextPageBelowTheRowsSeenAndASortStartsAgain() throws Exception {
		openWith(new NetRequestData());
		Waits.until(() -> shown().size() == 20);
		// scrolled down to the "more" row (header, 20 cars, footer)
		list.setSelection(20);
		Waits.settle();
		// Position 21 is the footer, because the header is at 0 and the cars are at 1 to 20.
		list.getAdapter().getView(21, null, list).performClick();
		// 32 is the 20 cars already shown plus 12 appended from page 2.
		Waits.until(() -> shown().size() == 32);
		Waits.settle();
		// the list is handed the rows and brings the appended ones into view; they open their car
		assertEquals(20, list.getFirstVisiblePosition());
		// With the header at 0, position 32 is the last appended car.
		list.setSelection(32);
		Waits.settle();
		assertTrue(list.getLastVisiblePosition() >= 32);
		list.performItemClick(null, 32, 32);
		assertEquals("1001", shadowOf(more).getNextStartedActivity().getStringExtra("VehID"));

		more.findViewById(R.id.btn_sort_carprice).performClick();
		// The sort asks for page 1 again: 20 rows headed by 1031 replace the 32.
		Waits.until(() -> shown().size() == 20 && shown().get(0) == 1031);
	}

	// With no network the dialog, a pull-down and a pull-up end; once back a pull-down loads page 1
	// and the next pull-up page 2.
	@Test
	public void failedLoadsEndTheirDialogAndPullsAndTheNextPullsGoOn() throws Exception {
		// Opening with the backend down must still close the loading dialog; finally restarts the
		// backend even if the wait times out.
		Backend.stop();
		try {
			openWith(new NetRequestData());
			waitNoDialog();
		} finally {
			Backend.start();
		}
		pullDown();
		Waits.until(() -> shown().size() == 20);
		List<Integer> first = shown();
		Backend.stop();
		try {
			pullDown();
			waitStopped(R.id.head_progressBar);
			pullUp();
			waitStopped(R.id.foot_progressBar);
		} finally {
			Backend.start();
		}
		// Only a pull-up after the failed one appends page 2, and page 1's rows stay at the top
		// unchanged.
		pullUp();
		Waits.until(() -> shown().size() == 32);
		assertEquals(first, shown().subList(0, 20));
	}

	// Two sorts before the first answer close both dialogs; a sort that fails offers no next page.
	@Test
	public void everyLoadClosesItsDialogAndAFailedSortOffersNoNextPage() throws Exception {
		openWith(new NetRequestData());
		// Both taps happen before the looper runs, so both requests are out before either answer
		// arrives.
		more.findViewById(R.id.btn_sort_carprice).performClick();
		more.findViewById(R.id.btn_sort_mileage).performClick();
		waitNoDialog();
		Waits.until(() -> shown().size() == 20);
		Backend.stop();
		try {
			more.findViewById(R.id.btn_sort_null).performClick();
			waitNoDialog();
			assertEquals(0, list.getFooterViewsCount());
		} finally {
			Backend.start();
		}
	}

	// A full last page ends the pull-up on the empty page after it.
	@Test
	public void anEmptyPageAfterAFullOneEndsThePullUp() throws Exception {
		NetRequestData condition = new NetRequestData();
		// A price range of 1 to 18 holds exactly one full page of cars, so page 2 comes back
		// empty.
		condition.PriceMin = "1";
		condition.PriceMax = "18";
		openWith(condition);
		Waits.until(() -> shown().size() == 20);
		pullUp();
		Waits.until(() -> "没有更多的数据了！".equals(ShadowToast.getTextOfLatestToast()));
		waitStopped(R.id.foot_progressBar);
	}

	@Test
	public void aConditionWithoutCarsShowsTheEmptyText() throws Exception {
		NetRequestData condition = new NetRequestData();
		// A minimum price of 100 with no maximum matches no car.
		condition.PriceMin = "100";
		openWith(condition);
		Waits.until(() -> "没有更多的数据了！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(more.findViewById(R.id.text_nocar), list.getEmptyView());
	}
}
