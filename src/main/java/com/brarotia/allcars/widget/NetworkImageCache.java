/*
 * An in-memory bitmap cache for Volley's ImageLoader, keyed by URL. It evicts the least recently
 * used images once their total size in kilobytes passes the budget set in the constructor.
 */
package com.brarotia.allcars.widget;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley 图片内存缓存：按图片占用的内存大小淘汰，最多用可用内存的八分之一
 */
public class NetworkImageCache implements ImageLoader.ImageCache {
	private LruCache<String, Bitmap> mCache;

	public NetworkImageCache() {
		// 以KB为单位
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		mCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Size is in KB to match the kilobyte budget. A bitmap under 1 KB counts as 0.
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			}
		};
	}

	@Override
	public Bitmap getBitmap(String url) {
		return mCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		mCache.put(url, bitmap);
	}
}
