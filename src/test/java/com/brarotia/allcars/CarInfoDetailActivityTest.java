/*
 * Robolectric tests of the car detail screen, reached through the main screen's buy tab or home
 * recommendations against a local backend. Shared helpers tap a car's row by vehicle id, build the
 * activity that was started, and wait until its content is shown. The tests check the displayed
 * record, the photo gallery and full-screen viewer, image saving, dialing the dealer, the
 * same-series and same-price lists, and the pinned price bar. Dialogs are answered by clicking
 * buttons on the latest dialog. The shared search condition is reset after each test.
 */
package com.brarotia.allcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarotia.allcars.gestureimage.FlingAnimation;
import com.brarotia.allcars.modle.CarList;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.modle.PushVehicleList1;
import com.brarotia.allcars.modle.PushVehicleList2;
import com.brarotia.allcars.widget.NetworkImageIndicatorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CarInfoDetailActivityTest {

	private MainActivity main;

	@Before
	public void open() throws Exception {
		Backend.start();
		// A fresh main screen is built for every test, after the backend is up.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The shared search condition outlives a test: put back what these flows change. */
	@After
	public void clearCondition() {
		NetRequestData condition = NetRequestData.getInstance();
		condition.CarName = "";
		condition.PriceMin = "";
		condition.PriceMax = "";
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Taps the car's row in a list of CarList rows and opens the detail it starts, loaded. */
	static CarInfoDetailActivity tapCar(Activity from, final ListView list, int vehicleId) throws Exception {
		// The list fills asynchronously, so scanning starts only once the adapter holds more than
		// one row.
		Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object row = list.getAdapter().getItem(i);
			// Rows that are not CarList items are skipped, so adapter position i can be passed to
			// the click as it is.
			if (row instanceof CarList && ((CarList) row).getVehicleID() == vehicleId) {
				// The click is made by adapter position with no view, so the row does not need to
				// be on screen.
				list.performItemClick(null, i, i);
				Intent intent = shadowOf(from).getNextStartedActivity();
				assertEquals(CarInfoDetailActivity.class.getName(), intent.getComponent().getClassName());
				final CarInfoDetailActivity detail = Robolectric.buildActivity(CarInfoDetailActivity.class, intent).setup().get();
				// The test waits for detail_layout to become visible as the sign the record has
				// loaded, then idles the looper so queued layout work runs.
				Waits.until(() -> detail.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
				shadowOf(Looper.getMainLooper()).idle();
				return detail;
			}
		}
		throw new AssertionError("no row for " + vehicleId);
	}

	/** The buy tab, then a tap on the car. */
	static CarInfoDetailActivity openFromBuyTab(MainActivity main, int vehicleId) throws Exception {
		main.findViewById(R.id.main_radiobutton_02).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return tapCar(main, (ListView) main.findViewById(R.id.buyCar_listview), vehicleId);
	}

	private static Dialog answer(int button) {
		// Clicks a button on the most recent dialog and returns that dialog, so callers can also
		// read its title.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		return dialog;
	}

	@Test
	public void aCarTappedInTheBuyListShowsItsRecord() throws Exception {
		CarInfoDetailActivity detail = openFromBuyTab(main, 1032);
		assertEquals("宝马 宝马3系 2021款 2.0T 自动豪华型", text(detail, R.id.txt_CarName));
		assertEquals("7.3万公里", text(detail, R.id.txt_Mileage));
		assertEquals("18.6万", text(detail, R.id.txt_price));
		assertEquals("18.6万", text(detail, R.id.txt_price_out));
		assertEquals("33.5万元", text(detail, R.id.txt_OldPrice));
		assertEquals("白色", text(detail, R.id.txt_ExternalColor));
		assertEquals("米色", text(detail, R.id.txt_InteriorColor));
		assertEquals("3.0T", text(detail, R.id.txt_Engine));
		assertEquals("国六", text(detail, R.id.txt_EmissionStandard));
		assertEquals("2021-08-15", text(detail, R.id.txt_PlateDate));
		assertEquals("2027-08-15", text(detail, R.id.txt_ValidateDate));
		assertEquals("自动", text(detail, R.id.txt_Transmission));
		assertEquals("2027-06-30", text(detail, R.id.txt_InsuranceDate));
		assertEquals("浏览量453", text(detail, R.id.txt_PageViewCount));
		assertEquals("2026-10-10", text(detail, R.id.submit_time));
		assertEquals("宝马 宝马3系 2021款 2.0T 自动豪华型，白色，一手车，按时保养。", text(detail, R.id.txt_summary).trim());
	}

	@Test
	public void theGalleryPagesAtMostSixteenPhotosAndOpensThemFullScreen() throws Exception {
		// home tab: the recommended series 帕萨特 leads to the buy tab, where car 1001 has 18 photos
		shadowOf(Looper.getMainLooper()).idle();
		final GridView recommended = (GridView) main.findViewById(R.id.gridview_recomcar);
		Waits.until(() -> recommended.getAdapter() != null);
		// Position 4 of the recommended grid must be this series. Tapping it switches to the buy
		// tab listing its cars.
		assertEquals("帕萨特", ((TextView) recommended.getAdapter().getView(4, null, recommended)
				.findViewById(R.id.recomcar_textview_name)).getText().toString());
		recommended.performItemClick(null, 4, 4);
		shadowOf(Looper.getMainLooper()).idle();
		CarInfoDetailActivity detail = tapCar(main, (ListView) main.findViewById(R.id.buyCar_listview), 1001);

		NetworkImageIndicatorView gallery = (NetworkImageIndicatorView) detail.findViewById(R.id.network_indicate_view);
		ViewGroup dots = (ViewGroup) detail.findViewById(R.id.indicater_layout);
		// The backend holds 18 photos for this car, but only 16 indicator dots appear, so the
		// gallery is capped at 16.
		assertEquals(16, dots.getChildCount());
		// On the first page the left arrow is hidden, and one step to the right shows it.
		assertEquals(View.GONE, detail.findViewById(R.id.left_button).getVisibility());
		detail.findViewById(R.id.right_button).performClick();
		assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.left_button).getVisibility());
		// the page shown loads its picture (160 px wide, the placeholder is 64)
		final ImageView second = (ImageView) gallery.getViewByPoistion(1).findViewWithTag(1);
		Waits.until(() -> second.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth() == 160);

		gallery.getViewByPoistion(1).performClick();
		Intent full = shadowOf(detail).getNextStartedActivity();
		// The viewer receives all 16 URLs joined by commas, plus the tapped position.
		String[] urls = full.getStringExtra("image_urls").split(",");
		assertEquals(16, urls.length);
		assertEquals("http://images.example/upload/m2.png", urls[1]);
		assertEquals(1, full.getIntExtra("position", -1));
		ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class, full).setup().get();
		// The counter is one-based: position 1 shows 2/16, and moving to item 2 shows 3/16.
		assertEquals("2/16", text(viewer, R.id.text_page));
		ViewPager pages = (ViewPager) viewer.findViewById(R.id.web_image_viewpager);
		pages.setCurrentItem(2);
		assertEquals("3/16", text(viewer, R.id.text_page));

		// a long press asks, then saves into the pictures folder and says where
		View shown = null;
		// The page on screen is the child whose left edge equals the pager's scroll position.
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
				shown = pages.getChildAt(i).findViewById(R.id.image);
			}
		}
		shown.performLongClick();
		answer(R.id.btn_ok);
		Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
		// The toast text is a fixed prefix followed by the saved path, so stripping the prefix
		// gives the file.
		File saved = new File(ShadowToast.getTextOfLatestToast().replace("图片已保存至", ""));
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
	}

	// The full-screen viewer: a sideways fling of a zoomed photo glides on past its first frame.
	@Test
	public void aSidewaysFlingGlidesOn() {
		FlingAnimation fling = new FlingAnimation();
		fling.setVelocityX(1000);
		fling.setVelocityY(0);
		// A true result from the first 16 ms frame means the fling has not ended yet.
		assertTrue(fling.update(null, 16));
	}

	@Test
	public void aLongPressOnTheDetailGalleryAsksThenSavesThePhoto() throws Exception {
		CarInfoDetailActivity detail = openFromBuyTab(main, 1032);
		NetworkImageIndicatorView gallery = (NetworkImageIndicatorView) detail.findViewById(R.id.network_indicate_view);
		gallery.getViewByPoistion(1).performLongClick();
		assertEquals("         下载车辆图片?         ", text(answer(R.id.btn_ok).getWindow().getDecorView(), R.id.txt_title));
		Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
		File saved = new File(ShadowToast.getTextOfLatestToast().replace("图片已保存至?", ""));
		// The detail gallery saves under DCIM/100MEDIA on external storage, while the full-screen
		// viewer uses the public pictures folder.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/100MEDIA"), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
	}

	@Test
	public void bothCallButtonsAskThenDialTheDealer() throws Exception {
		CarInfoDetailActivity detail = openFromBuyTab(main, 1032);
		detail.findViewById(R.id.btn_call_Dealer).performClick();
		assertEquals("       是否给经销商拨打电话？     ", text(answer(R.id.btn_cancal).getWindow().getDecorView(), R.id.txt_title));
		// Cancelling the confirmation starts nothing. Confirming on the second button starts a
		// dial intent with the dealer's number.
		assertNull(shadowOf(detail).getNextStartedActivity());

		detail.findViewById(R.id.btn_call_Dealer_out).performClick();
		answer(R.id.btn_ok);
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-55557777", dial.getDataString());
	}

	@Test
	public void aDealerWithoutANumberOnlySaysSo() throws Exception {
		CarInfoDetailActivity detail = openFromBuyTab(main, 1009);
		Dialog before = ShadowDialog.getLatestDialog();
		detail.findViewById(R.id.btn_call_Dealer).performClick();
		assertEquals("这家伙很懒，没留下电话！", ShadowToast.getTextOfLatestToast());
		// The latest dialog is the same one as before the tap, which shows that no confirmation
		// dialog was opened.
		assertSame(before, ShadowDialog.getLatestDialog());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void theSameSeriesAndSamePriceListsOpenACarOrLookMore() throws Exception {
		CarInfoDetailActivity detail = openFromBuyTab(main, 1032);
		ListView series = (ListView) detail.findViewById(R.id.listview_samemodel);
		ListView price = (ListView) detail.findViewById(R.id.listview_sameprice);
		// both show all their rows inside the scroll view
		assertEquals(1, series.getAdapter().getCount());
		assertEquals(series.getAdapter().getCount(), series.getChildCount());
		assertEquals(4, price.getAdapter().getCount());
		assertEquals(price.getAdapter().getCount(), price.getChildCount());

		series.performItemClick(series.getChildAt(0), 0, 0);
		assertEquals(((PushVehicleList1) series.getAdapter().getItem(0)).getVehicleID() + "",
				shadowOf(detail).getNextStartedActivity().getStringExtra("VehID"));
		price.performItemClick(price.getChildAt(3), 3, 3);
		assertEquals(((PushVehicleList2) price.getAdapter().getItem(3)).getVehicleID() + "",
				shadowOf(detail).getNextStartedActivity().getStringExtra("VehID"));

		detail.findViewById(R.id.textview_samecarmake_lookmare).performClick();
		Intent more = shadowOf(detail).getNextStartedActivity();
		assertEquals(LookMoreActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("同车系车源", more.getStringExtra("textName"));
		NetRequestData condition = (NetRequestData) more.getSerializableExtra("netRequestData");
		// The series look-more passes the car's series and make in its search condition.
		assertEquals("宝马3系", condition.CarName);
		assertEquals("宝马", condition.makeName);

		detail.findViewById(R.id.textview_samecarprice_lookmare).performClick();
		more = shadowOf(detail).getNextStartedActivity();
		assertEquals("同价位车源", more.getStringExtra("textName"));
		condition = (NetRequestData) more.getSerializableExtra("netRequestData");
		// 18.6 is cut to 18 before 3 is taken off and added
		assertEquals("15", condition.PriceMin);
		assertEquals("21", condition.PriceMax);
		// The price look-more clears the series name, so only the price range filters.
		assertEquals("", condition.CarName);
	}

	@Test
	public void thePriceBarStaysInViewAndBackClosesWithTheSlideOut() throws Exception {
		CarInfoDetailActivity detail = openFromBuyTab(main, 1032);
		ScrollView scroll = (ScrollView) detail.findViewById(R.id.detail_layout);
		View bar = detail.findViewById(R.id.rl_content);
		View stay = detail.findViewById(R.id.rl_content_out);
		assertEquals(View.GONE, stay.getVisibility());
		// One pixel either side of the bar's top toggles the pinned copy, which matches a strict
		// greater-than test on the scroll offset.
		scroll.scrollTo(0, bar.getTop() + 1);
		assertEquals(View.VISIBLE, stay.getVisibility());
		scroll.scrollTo(0, bar.getTop() - 1);
		assertEquals(View.GONE, stay.getVisibility());

		// The screen handles back itself: it finishes with no enter animation and a slide-out to
		// the right.
		assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(detail.isFinishing());
		assertEquals(R.anim.no_animation, shadowOf(detail).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.out_from_right, shadowOf(detail).getPendingTransitionExitAnimationResourceId());

		// A second open checks that the on-screen back button gives the same exit animation.
		CarInfoDetailActivity again = openFromBuyTab(main, 1032);
		assertFalse(again.isFinishing());
		again.findViewById(R.id.btn_back).performClick();
		assertTrue(again.isFinishing());
		assertEquals(R.anim.out_from_right, shadowOf(again).getPendingTransitionExitAnimationResourceId());
	}
}
