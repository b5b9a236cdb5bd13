/*
 * Tests of the catalogue download that MyApplication runs in onCreate against the local backend.
 * It replaces the brand, series and trim tables when the stored "month" differs from the current
 * one. When the download fails, it leaves "month" unchanged.
 */
package com.brarotia.allcars.application;

import static org.junit.Assert.assertEquals;

import com.brarotia.allcars.Waits;
import com.brarotia.allcars.data.SQLiteData;
import com.brarotia.allcars.modle.SpinnerItem;
import com.brarotia.allcars.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.Callable;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void catalogueReplacesTheTablesOncePerMonth() throws Exception {
		Backend.start();
		Waits.settle();
		final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		final SQLiteData data = SQLiteData.getInstance(app);
		int month = Calendar.getInstance().get(Calendar.MONTH);
		// Storing the next month, wrapped at 12, makes the stored value differ from the current
		// one; December's 11 stores 0.
		SharedPreferencesHelper.putIntProcess(app, "month", (month + 1) % 12);
		data.DeleteTable();

		app.onCreate();
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				// Two trims under 4202 show that the trim table has been filled.
				return data.getCarTrimList(4202).size() == 2;
			}
		});
		assertEquals(15, data.getCarBrandList().size());
		assertEquals(30, data.getCarModelList().size());
		assertEquals(2, data.getCarModelList(8).size());
		SpinnerItem first = data.getCarBrandList().get(0);
		assertEquals("A-奥迪", first.getName());
		// A successful download stores the current month.
		assertEquals(month, SharedPreferencesHelper.getIntProcess(app, "month", -1));

		data.DeleteTable();
		// With the current month stored, a new start downloads nothing, and the emptied tables
		// stay empty.
		app.onCreate();
		Waits.settle();
		assertEquals(0, data.getCarBrandList().size());
	}

	@Test
	public void failedCatalogueDownloadIsFetchedAtTheNextStart() throws Exception {
		Backend.stop();
		final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		final SQLiteData data = SQLiteData.getInstance(app);
		// -1 matches no month, so every start must download.
		SharedPreferencesHelper.putIntProcess(app, "month", -1);
		app.onCreate();
		Waits.settle();
		assertEquals(-1, SharedPreferencesHelper.getIntProcess(app, "month", -1));

		Backend.start();
		app.onCreate();
		Waits.until(new Callable<Boolean>() {
			public Boolean call() {
				return data.getCarTrimList(4202).size() == 2;
			}
		});
		assertEquals(15, data.getCarBrandList().size());
	}
}
