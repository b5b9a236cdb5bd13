// Stand-in for xUtils 2's RequestParams: only query-string parameters, which HttpUtils appends to
// the URL (for POST too).
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestParams {
	private final StringBuilder queryString = new StringBuilder();

	/** 添加参数, name and value are URL-encoded as UTF-8 */
	public void addQueryStringParameter(String name, String value) {
		if (queryString.length() > 0) {
			queryString.append('&');
		}
		queryString.append(encode(name)).append('=').append(encode(value));
	}

	/** The encoded parameters, e.g. "pageIndex=1&pageSize=10"; empty when none were added. */
	public String getQueryString() {
		return queryString.toString();
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
