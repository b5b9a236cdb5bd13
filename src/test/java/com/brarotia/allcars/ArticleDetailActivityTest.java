/*
 * Robolectric tests of the article detail screen, run against a local backend started before each
 * test. One test opens an article as a user would from the guide tab. It checks the HTML loaded
 * into the WebView and that the back button finishes the screen. The other tests open the screen
 * directly by id and check that a missing or truncated article loads nothing and still dismisses
 * the progress dialog.
 */
package com.brarotia.allcars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	private static ShadowWebView page(ArticleDetailActivity article) {
		return shadowOf((WebView) article.findViewById(R.id.webview));
	}

	@Test
	public void tappedGuideShowsInThePageTemplateAndBackCloses() throws Exception {
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_radiobutton_04).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = (ListView) main.findViewById(R.id.homepage_article_listview);
		// The list fills asynchronously, so the test waits until it holds at least three rows and
		// position 2 exists.
		Waits.until(() -> list.getCount() > 2);
		// getChildAt takes an index among visible children, so the first visible position is
		// subtracted from adapter position 2.
		list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();

		final ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
		Waits.until(() -> page(article).getLastLoadDataWithBaseURL() != null);
		String html = page(article).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("<h1>二手车市场月度成交回暖</h1>"));
		assertTrue(html, html.contains("老王 · 浏览 807 · 2026-11-08"));
		assertTrue(html, html.contains("<p>二手车市场月度成交回暖。</p><p><img src=\"http://guides.example/uploads/g3.png\"/></p>"));
		// The converted page must keep none of the raw source markup.
		assertFalse(html, html.contains("**["));

		article.findViewById(R.id.btn_back).performClick();
		assertTrue(article.isFinishing());
	}

	private static ArticleDetailActivity open(String id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("liu", "0");
		ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
		Waits.settle();
		return article;
	}

	@Test
	public void anArticleTheBackendDoesNotHoldLeavesThePageEmptyAndClosesItsProgressDialog() throws Exception {
		assertNull(page(open("999")).getLastLoadDataWithBaseURL());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aCutOffArticleLeavesThePageEmptyAndClosesItsProgressDialog() throws Exception {
		// The shared backend is stopped so this server can take port 80 on loopback. It answers
		// every path with an XML body cut off in the middle of an element.
		Backend.stop();
		HttpServer cutOff = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		cutOff.createContext("/", exchange -> {
			byte[] body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><article><title>二手车".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		cutOff.start();
		try {
			// Opening any id gets the truncated body, and the screen must neither load a page nor
			// leave its dialog up.
			assertNull(page(open("101")).getLastLoadDataWithBaseURL());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			// The server is stopped in finally so the port is freed even when an assertion fails.
			cutOff.stop(0);
		}
	}
}
