// Stand-in for com.android.http.RequestManager: a singleton holding the app's one Volley RequestQueue.
package com.android.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
	private static final RequestManager instance = new RequestManager();
	private RequestQueue requestQueue;

	public static RequestManager getInstance() {
		return instance;
	}

	/** 创建请求队列 */
	public void init(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

	/** null until init is called */
	public RequestQueue getRequestQueue() {
		return requestQueue;
	}
}
