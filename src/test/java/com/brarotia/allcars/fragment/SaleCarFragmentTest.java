/*
 * Robolectric tests of MainActivity's sell tab: the form fragment, its two picker fields that
 * start SelectCarMakeActivity, the checks done before sending, and the submission to the local
 * Backend, whose SALES list records what arrived. openSellTab starts the backend, reruns
 * application startup so the catalogue lands in SQLite, blanks the process-wide form singletons,
 * opens tab 03 and keeps the fragment's root view in form. The picker helpers must run in order:
 * open starts the picker and stops main, click taps a row once the list has rows, and back checks
 * that the picker finished and brings main back so the fragment shows the pick.
 */
package com.brarotia.allcars.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brarotia.allcars.MainActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.SelectCarMakeActivity;
import com.brarotia.allcars.Waits;
import com.brarotia.allcars.application.MyApplication;
import com.brarotia.allcars.data.SQLiteData;
import com.brarotia.allcars.modle.SpinnerItem;
import com.brarotia.allcars.modle.SubmitCarData;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.widget.DialogAlterInput;
import com.brarotia.allcars.widget.SideBar;
import com.brarotia.allcars.widget.ToolsAttribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SaleCarFragmentTest {

	/**
	 * Kept as a controller, not just the activity, so open() and back() can drive main through
	 * pause, stop, restart and resume around each picker.
	 */
	private ActivityController<MainActivity> main;
	/**
	 * Root view of the fragment in fragment_linearlayout; it must be looked up again whenever the
	 * fragment is rebuilt, as after a tab switch.
	 */
	private View form;

	@Before
	public void openSellTab() throws Exception {
		// The backend must run before app.onCreate below, or the catalogue download it starts has
		// nothing to reach.
		Backend.start();
		Waits.settle();
		// the app's monthly catalogue download fills the brand and series tables
		final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// Stores the 1-based current month, with December wrapping to 0 (March: 2 + 1 = 3;
		// December: 12 % 12 = 0), before startup reads the preferences.
		SharedPreferencesHelper.putIntProcess(app, "month", (Calendar.getInstance().get(Calendar.MONTH) + 1) % 12);
		// Robolectric has already run onCreate once; calling it again repeats startup with the
		// month value just stored.
		app.onCreate();
		// Polls until id 4202's trim list holds two rows, the sign that the download has been
		// written to the database.
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return SQLiteData.getInstance(app).getCarTrimList(4202).size() == 2;
			}
		});
		// the form starts empty: nothing kept from another test
		ToolsAttribute.getInstance().carName = "";
		ToolsAttribute.getInstance().carModle = "";
		SubmitCarData sale = SubmitCarData.getInstance();
		// The chained assignment sets all five fields to "", so a failing validation in one test
		// cannot be masked by text left from another.
		sale.cityHanName = sale.MileageRegion = sale.SalerName = sale.SalerPhone = sale.SalerInfomation = "";
		main = Robolectric.buildActivity(MainActivity.class).setup();
		// The third radio button selects the sell tab; idling the main looper then runs the
		// fragment transaction it posts.
		main.get().findViewById(R.id.main_radiobutton_03).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		form = main.get().getFragmentManager().findFragmentById(R.id.fragment_linearlayout).getView();
	}

	private String text(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	private void type(int id, String text) {
		((TextView) form.findViewById(id)).setText(text);
	}

	/** Taps a picker field; the picker it opens comes up over the stopped main screen. */
	private SelectCarMakeActivity open(int field, String key) {
		// Robolectric only records the started intent; getNextStartedActivity removes it, so the
		// next call returns the following one.
		form.findViewById(field).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(SelectCarMakeActivity.class.getName(), intent.getComponent().getClassName());
		// The key extra decides what the picker lists: "make" gives brands and series, "place"
		// gives cities.
		assertEquals(key, intent.getStringExtra("key"));
		// Pausing and stopping main as Android would when the picker covers it lets back() restart
		// and resume it in the real order.
		main.pause().stop();
		// The picker is built from the recorded intent so it gets the same extras the field sent.
		return Robolectric.buildActivity(SelectCarMakeActivity.class, intent).setup().get();
	}

	/**
	 * position counts adapter rows, header included; the wait covers lists that are filled after
	 * the activity starts.
	 */
	private void click(SelectCarMakeActivity picker, int listId, int position) throws Exception {
		final ListView list = (ListView) picker.findViewById(listId);
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
		shadowOf(list).performItemClick(position);
	}

	private void back(SelectCarMakeActivity picker) {
		// The pick must end the picker itself; if it did not, this assertion fails before main is
		// resumed.
		assertTrue(picker.isFinishing());
		main.restart().resume();
		// Idling runs what main's resume posts, so the field already shows the pick when the test
		// reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void makeFieldPicksBrandThenSeries() throws Exception {
		SelectCarMakeActivity picker = open(R.id.edittext_carmake, "make");
		click(picker, R.id.lv_carBrand, 1);
		ListView brands = (ListView) picker.findViewById(R.id.lv_carBrand);
		// the grid header, then the 15 brands of the database, led by "A-奥迪"
		assertEquals(16, brands.getAdapter().getCount());
		assertEquals("A-奥迪", ((SpinnerItem) brands.getAdapter().getItem(1)).getName());
		// Tapping the brand has filled the series list with its two series; row 1 of these gives
		// "奥迪A6L".
		assertEquals(2, ((ListView) picker.findViewById(R.id.lv_carModel)).getAdapter().getCount());
		click(picker, R.id.lv_carModel, 1);
		back(picker);
		assertEquals("奥迪A6L", text(R.id.edittext_carmake));
	}

	// the picker's side bar puts the letter's first brand at the top, below the grid header
	@Test
	public void sideBarJumpsToTheLettersFirstBrand() throws Exception {
		SelectCarMakeActivity picker = open(R.id.edittext_carmake, "make");
		ListView brands = (ListView) picker.findViewById(R.id.lv_carBrand);
		Waits.until(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 1);
		SideBar bar = (SideBar) picker.findViewById(R.id.sidrbar);
		// The bar is split into 26 letter slots; 1.5 slots down is the middle of the second slot,
		// letter B (height 520: slots of 20, b = 30, inside 20 to 40).
		float b = bar.getHeight() * 1.5f / 26;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, b, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, b, 0));
		// Moving the clock 100 ms lets the list's posted scroll run before its first visible row
		// is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Object first = brands.getItemAtPosition(brands.getFirstVisiblePosition());
		assertTrue(((SpinnerItem) first).getName().startsWith("B-"));
	}

	@Test
	public void placeFieldPicksCity() throws Exception {
		SelectCarMakeActivity picker = open(R.id.edittext_carplace, "place");
		// Row 2 is the second city after "全国"; the pick must set both the Chinese name in the
		// field and the pinyin name in SubmitCarData.
		click(picker, R.id.province_listview, 2);
		back(picker);
		// row 0 is "全国", then the cities in the backend's order
		assertEquals("上海", text(R.id.edittext_carplace));
		assertEquals("shanghai", SubmitCarData.getInstance().cityPinyinName);
	}

	/**
	 * Brand row 2 then series row 0 gives "宝马3系", and city row 1 gives "北京"; the phone is a
	 * parameter so a short number can be tried.
	 */
	private void fillForm(String phone) throws Exception {
		SelectCarMakeActivity picker = open(R.id.edittext_carmake, "make");
		click(picker, R.id.lv_carBrand, 2);
		click(picker, R.id.lv_carModel, 0);
		back(picker);
		picker = open(R.id.edittext_carplace, "place");
		click(picker, R.id.province_listview, 1);
		back(picker);
		type(R.id.edittext_carmileage, "3.5");
		type(R.id.edittext_username, "王先生");
		type(R.id.edittext_userphone, phone);
		type(R.id.edittext_leavemessage, "一手车");
	}

	@Test
	public void submitSendsTheCarAndTheDialogClearsTheForm() throws Exception {
		fillForm("13800138000");
		// SALES is static and keeps sales from earlier tests, so the new sale is found at index
		// before rather than 0.
		final int before = Backend.SALES.size();
		form.findViewById(R.id.btn_submitdata).performClick();
		// The DialogAlterInput appears only after the request has finished, so waiting for it also
		// waits for the backend to record the sale.
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof DialogAlterInput;
			}
		});
		assertEquals(before + 1, Backend.SALES.size());
		JSONObject sale = Backend.SALES.get(before);
		assertEquals("宝马3系", sale.getString("BrandName"));
		assertEquals("北京", sale.getString("cityHanName"));
		assertEquals("3.5", sale.getString("MileageRegion"));
		assertEquals("王先生", sale.getString("SalerName"));
		assertEquals("13800138000", sale.getString("SalerPhone"));
		assertEquals("一手车", sale.getString("SalerInfomation"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您提交的信息已保存，我们的工作人员将会尽快与您联系。",
				((TextView) dialog.findViewById(R.id.et_input)).getText().toString());
		// The dialog's OK button must both close it and blank all six fields checked below.
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
		for (int id : new int[] {R.id.edittext_carmake, R.id.edittext_carmileage, R.id.edittext_carplace,
				R.id.edittext_username, R.id.edittext_userphone, R.id.edittext_leavemessage}) {
			assertEquals("", text(id));
		}
	}

	@Test
	public void failedSubmitShowsTheFailureText() throws Exception {
		fillForm("13800138000");
		// With the backend stopped the request fails; the same dialog type shows the failure text
		// instead; @Before restarts the backend for the next test.
		Backend.stop();
		form.findViewById(R.id.btn_submitdata).performClick();
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof DialogAlterInput;
			}
		});
		assertEquals("您的信息提交失败！请稍后再试！",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).getText().toString());
	}

	@Test
	public void missingFieldOrShortPhoneShowsItsToastAndSendsNothing() throws Exception {
		int before = Backend.SALES.size();
		// Nothing has been filled in, so the first check, brand and series, fails first.
		form.findViewById(R.id.btn_submitdata).performClick();
		assertEquals("请选择品牌车系", ShadowToast.getTextOfLatestToast());
		// Ten digits instead of eleven passes every other check and is refused only for its
		// length.
		fillForm("1380013800");
		form.findViewById(R.id.btn_submitdata).performClick();
		assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());
		Waits.settle();
		// settle gives any wrongly sent request time to arrive before the count and the dialog are
		// checked.
		assertEquals(before, Backend.SALES.size());
		assertFalse(ShadowDialog.getLatestDialog() instanceof DialogAlterInput);
	}

	@Test
	public void leavingTheTabAndComingBackKeepsTheForm() throws Exception {
		fillForm("13800138000");
		// Tab 01 replaces the sell fragment; coming back to tab 03 builds a new view, so form is
		// looked up again before the fields are read.
		main.get().findViewById(R.id.main_radiobutton_01).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.get().findViewById(R.id.main_radiobutton_03).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		form = main.get().getFragmentManager().findFragmentById(R.id.fragment_linearlayout).getView();
		assertEquals("宝马3系", text(R.id.edittext_carmake));
		assertEquals("3.5", text(R.id.edittext_carmileage));
		assertEquals("北京", text(R.id.edittext_carplace));
		assertEquals("王先生", text(R.id.edittext_username));
		assertEquals("13800138000", text(R.id.edittext_userphone));
		assertEquals("一手车", text(R.id.edittext_leavemessage));
		Waits.settle();
	}
}
