/*
 * Static holder that initializes RequestManager and builds one Volley ImageLoader on its request
 * queue, backed by a shared NetworkImageCache.
 */
package com.brarotia.allcars.widget;

import android.content.Context;

import com.android.http.RequestManager;
import com.android.volley.toolbox.ImageLoader;

/**
 * 网络加载单元
 */
public class NetworkApp {
	private static ImageLoader sImageLoader = null;
	private static final NetworkImageCache imageCacheMap = new NetworkImageCache();

	public static void NetworkAppInit(Context mContext) {
		RequestManager.getInstance().init(mContext);
		sImageLoader = new ImageLoader(RequestManager.getInstance()
				.getRequestQueue(), imageCacheMap);

	}

	/**
	 * 获取ImageLoader单例
	 * 
	 * @return ImageLoader
	 */
	public static ImageLoader getImageLoader() {
		if (sImageLoader == null) {
			// The constructor sets nothing, so this returns null until NetworkAppInit has run.
			new NetworkApp();
		}
		return sImageLoader;
	}

}
