/*
 * Drives the fifth tab of MainActivity, MoreFragment, under Robolectric against a local Backend.
 * It covers the push toggle, cache cleaning, the version check and update download, network
 * failures, the about page and the hotline. Each test starts the backend and builds the activity,
 * then opens the tab through moreTab, which clicks the radio button and idles the looper before
 * fetching the fragment. Asynchronous results are polled with waitFor. Tests that stop the backend
 * restart it in finally, so later tests find it running.
 */
package com.brarotia.allcars.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.brarotia.allcars.AboutCHE101Activity;
import com.brarotia.allcars.MainActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.Waits;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.brarotia.allcars.widget.logout_dialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

	private MainActivity main;

	@Before
	public void open() throws Exception {
		Backend.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private MoreFragment moreTab() {
		main.findViewById(R.id.main_radiobutton_05).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (MoreFragment) main.getFragmentManager().findFragmentById(R.id.fragment_linearlayout);
	}

	/** Lets the app's delayed posts (the version dialogs wait a second) come due while waiting. */
	private static void waitFor(final Callable<Boolean> done) throws Exception {
		// idleFor moves the looper clock forward, unlike idle(), which only runs tasks already
		// due; ten polls cover a one-second delay.
		Waits.until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return done.call();
		});
	}

	private static boolean toastIs(String text) {
		// Only the latest toast counts, so earlier toasts cannot satisfy a check; the literal is
		// the receiver, so a null toast text just gives false.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushCheckboxToastsOnAndOff() {
		MoreFragment more = moreTab();
		// The checkbox toggles: the first click toasts the "set" message, the second the
		// "cancelled" message.
		more.getView().findViewById(R.id.setting_checkbox).performClick();
		assertEquals("推送通知设置成功！", ShadowToast.getTextOfLatestToast());
		more.getView().findViewById(R.id.setting_checkbox).performClick();
		assertEquals("推送通知取消成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cleanCacheEmptiesTheCachesAndTheCountedPictures() throws Exception {
		// 50000 bytes are about 48.8 KB, yet the label reads 48KB, so the counted size is cut down
		// rather than rounded.
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		File picture = new File(pictures, "car.png");
		FileOutputStream out = new FileOutputStream(picture);
		out.write(new byte[50000]);
		out.close();
		ImageLoader loader = ImageLoader.getInstance();
		// The memory cache, disk cache, stored HuanCun value and HuanCun field are all seeded with
		// data or 7, so the test can see each one cleared or reset to 0.
		loader.getMemoryCache().put("http://images.example/a.png_4x4", Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565));
		loader.getDiskCache().save("http://images.example/a.png", new ByteArrayInputStream(new byte[10]), null);
		SharedPreferencesHelper.putIntProcess(main, "HuanCun", 7);
		ToolsAttribute.getInstance().HuanCun = 7;

		final Button clean = (Button) moreTab().getView().findViewById(R.id.clean_button);
		// The size is computed after the tab opens, so the label is awaited before clicking.
		waitFor(() -> "48KB".equals(clean.getText().toString()));
		clean.performClick();

		// Right after the click the label shows 0MB and the caches are empty, but the dialog is
		// still open and the success toast comes only later.
		assertEquals("0MB", clean.getText().toString());
		assertFalse(picture.exists());
		assertTrue(loader.getMemoryCache().keys().isEmpty());
		assertNull(loader.getDiskCache().get("http://images.example/a.png"));
		assertEquals(0, SharedPreferencesHelper.getIntProcess(main, "HuanCun", -1));
		assertEquals(0, ToolsAttribute.getInstance().HuanCun);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(toastIs("清除成功！"));
		waitFor(() -> toastIs("清除成功！"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void newerVersionDownloadsTheFileAndTheUnsignedPackageIsRefused() throws Exception {
		// The update is downloaded to this fixed file at the external storage root.
		File apk = new File(Environment.getExternalStorageDirectory(), "AllCars.apk");
		MoreFragment more = moreTab();
		more.getView().findViewById(R.id.check_new_button).performClick();
		// The offer dialog appears only after a delayed post, so it is polled for.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof logout_dialog);
		logout_dialog ask = (logout_dialog) ShadowDialog.getLatestDialog();
		assertEquals("当前版本1.0, 发现新版本AllCars, 是否更新?",
				((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
		// Confirming closes the offer dialog at once and starts the download.
		ask.findViewById(R.id.btn_ok).performClick();
		assertFalse(ask.isShowing());

		// The download finishes but is refused: the file parses as this package with versionCode
		// 2, yet it has no signature, so only the check-failure toast appears.
		waitFor(() -> toastIs("安装包校验失败"));
		// the file is this app's package (name and code read without a signature), but unsigned
		PackageInfo file = main.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
		assertEquals(main.getPackageName(), file.packageName);
		assertEquals(2, file.versionCode);
		// The bytes must equal the server's file, so the download was neither cut short nor
		// changed.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/AllCars.apk")), Files.readAllBytes(apk.toPath()));
		assertEquals(100, more.progressDialog.getProgress());
		assertFalse(more.progressDialog.isShowing());
		// A refused package starts no install activity.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void versionNotAboveTheAppsOwnSaysLatest() throws Exception {
		// Sets the installed versionCode to 2, the same code the offered package has, so the check
		// finds nothing newer.
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo("com.brarotia.telephone").versionCode = 2;
		moreTab().getView().findViewById(R.id.check_new_button).performClick();
		waitFor(() -> toastIs("已经是最新版本了"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(ShadowDialog.getLatestDialog() instanceof logout_dialog);
	}

	@Test
	public void noNetworkChecksNothing() throws Exception {
		// With no active network, the click only toasts the failure and opens no dialog, so the
		// latest dialog stays the same.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		MoreFragment more = moreTab();
		Dialog before = ShadowDialog.getLatestDialog();
		more.getView().findViewById(R.id.check_new_button).performClick();
		assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
		assertEquals(before, ShadowDialog.getLatestDialog());
	}

	@Test
	public void versionCheckWithTheServerDownIsNotCalledLatest() throws Exception {
		MoreFragment more = moreTab();
		// The tab opens while the server is up; only the version request meets the stopped server.
		Backend.stop();
		try {
			more.getView().findViewById(R.id.check_new_button).performClick();
			final Dialog checking = ShadowDialog.getLatestDialog();
			waitFor(() -> !checking.isShowing());
			// Once the checking dialog closes, a failed request must not be reported as "already
			// latest".
			assertFalse(toastIs("已经是最新版本了"));
		} finally {
			Backend.start();
		}
	}

	@Test
	public void aFailedDownloadClosesItsDialogAndSaysSo() throws Exception {
		MoreFragment more = moreTab();
		more.getView().findViewById(R.id.check_new_button).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof logout_dialog);
		// The server stops after the offer dialog, so only the download fails.
		Backend.stop();
		try {
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
			waitFor(() -> toastIs("网络连接失败"));
			assertFalse(more.progressDialog.isShowing());
		} finally {
			Backend.start();
		}
	}

	@Test
	public void aboutOpensAndItsBackButtonCloses() {
		moreTab().getView().findViewById(R.id.about_us_button).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutCHE101Activity.class.getName(), next.getComponent().getClassName());
		// Builds the about activity from the captured intent, so its back button can be tested.
		AboutCHE101Activity about = Robolectric.buildActivity(AboutCHE101Activity.class, next).setup().get();
		about.findViewById(R.id.btn_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void hotlineCallsTheNumberInTheCode() {
		moreTab().getView().findViewById(R.id.call_service_button).performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		// ACTION_CALL dials the number directly rather than only opening the dialer.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:400-000-0000"), call.getData());
	}
}
