/*
 * Robolectric tests of the UPOnline screen: its button asks the backend for version data and shows
 * a question dialog, whose negative button downloads the package and whose positive button only
 * closes it. The ask helper clicks the button, then polls while moving the main looper's clock 100
 * ms a time, until the latest dialog is no longer the ProgressDialog. A backend stopped after the
 * question makes the download fail.
 */
package com.brarotia.allcars.updataonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.brarotia.allcars.R;
import com.brarotia.allcars.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class UPOnlineTest {

	private static AlertDialog ask(UPOnline screen) throws Exception {
		screen.findViewById(R.id.btn).performClick();
		// the answer is shown a second after it arrives
		Waits.until(() -> {
			// Moving the clock is what lets the one-second delayed answer run; about ten polls
			// reach it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void itsButtonAsksAboutTheNewerVersionInItsOwnDialog() throws Exception {
		Backend.start();
		UPOnline screen = Robolectric.buildActivity(UPOnline.class).setup().get();
		AlertDialog ask = ask(screen);
		assertEquals("当前版本1.0 Code:1, 发现新版本:AllCars Code:2, 是否更新?", shadowOf(ask).getMessage().toString());
		assertEquals("软件更新", shadowOf(ask).getTitle().toString());
		assertTrue(ask.isShowing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
	}

	@Test
	public void yesDownloadsTheUpdateAndTheUnsignedPackageIsRefused() throws Exception {
		Backend.start();
		UPOnline screen = Robolectric.buildActivity(UPOnline.class).setup().get();
		// The negative button starts the download; the package from the backend fails its check,
		// so a toast is shown and no install activity is started.
		ask(screen).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Waits.until(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.progressDialog.isShowing());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void aFailedDownloadClosesItsDialogAndSaysSo() throws Exception {
		Backend.start();
		UPOnline screen = Robolectric.buildActivity(UPOnline.class).setup().get();
		AlertDialog ask = ask(screen);
		Backend.stop();
		try {
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			Waits.until(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
			// The download's progress dialog must be closed after the failure too.
			assertFalse(screen.progressDialog.isShowing());
		} finally {
			// Restarts the backend even when an assertion above fails.
			Backend.start();
		}
	}
}
