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
		Waits.until(() -> list.getCount() > 2);
		list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();

		final ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
		Waits.until(() -> page(article).getLastLoadDataWithBaseURL() != null);
		String html = page(article).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("<h1>二手车市场月度成交回暖</h1>"));
		assertTrue(html, html.contains("老王 · 浏览 807 · 2026-11-08"));
		assertTrue(html, html.contains("<p>二手车市场月度成交回暖。</p><p><img src=\"http://guides.example/uploads/g3.png\"/></p>"));
		assertFalse(html, html.contains("**["));

		article.findViewById(R.id.btn_back).performClick();
		assertTrue(article.isFinishing());
	}

	@Test
	public void anArticleTheBackendDoesNotHoldLeavesThePageEmptyUnderItsProgressDialog() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
		intent.putExtra("id", "999");
		intent.putExtra("liu", "0");
		ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
		Waits.settle();
		assertNull(page(article).getLastLoadDataWithBaseURL());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
