// Stand-in for xUtils 2's HttpUtils: only the members this app calls. Requests run on a thread pool
// with HttpURLConnection; the callback is posted to the main thread. No response cache, so the
// expiry settings have nothing to configure.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {
	private ExecutorService executor = newPool(3);

	public void configCurrentHttpCacheExpiry(long expiry) {
	}

	public void configDefaultHttpCacheExpiry(long expiry) {
	}

	/** 设置线程池大小; requests already queued still run on the old pool */
	public void configRequestThreadPoolSize(int size) {
		ExecutorService old = executor;
		executor = newPool(size);
		old.shutdown();
	}

	public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
		send(method, url, null, callBack);
	}

	/** The params go in the query string whatever the method; POST sends an empty body. */
	public void send(final HttpRequest.HttpMethod method, String url, RequestParams params,
			final RequestCallBack<String> callBack) {
		String query = params == null ? "" : params.getQueryString();
		final String fullUrl = query.length() == 0 ? url
				: url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(fullUrl).openConnection();
					try {
						conn.setRequestMethod(method.name());
						if (method == HttpRequest.HttpMethod.POST) {
							conn.setDoOutput(true);
							conn.getOutputStream().close();
						}
						int code = conn.getResponseCode();
						if (code < 200 || code >= 300) {
							String msg = conn.getResponseMessage();
							postFailure(callBack, new HttpException(code + " " + msg), msg);
							return;
						}
						final String body = readUtf8(conn.getInputStream());
						postToMain(new Runnable() {
							@Override
							public void run() {
								callBack.onSuccess(new ResponseInfo<String>(body));
							}
						});
					} finally {
						conn.disconnect();
					}
				} catch (IOException e) {
					postFailure(callBack, new HttpException(e), e.getMessage());
				}
			}
		});
	}

	private static void postFailure(final RequestCallBack<String> callBack, final HttpException error,
			final String msg) {
		postToMain(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(error, msg);
			}
		});
	}

	private static void postToMain(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	private static String readUtf8(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			in.close();
		}
	}

	/** Daemon threads, so a waiting pool never keeps the process alive. */
	private static ExecutorService newPool(int size) {
		return Executors.newFixedThreadPool(size, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "HttpUtils");
				t.setDaemon(true);
				return t;
			}
		});
	}
}
