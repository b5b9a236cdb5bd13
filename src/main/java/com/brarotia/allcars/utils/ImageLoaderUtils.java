/*
 * Returns the Universal-Image-Loader singleton, initialising it through MyApplication on first use
 * if nothing else has done so yet.
 */
package com.brarotia.allcars.utils;

import android.content.Context;

import com.brarotia.allcars.application.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Universal-Image-Loader 工具类
 */
public class ImageLoaderUtils {

	/**
	 * 获取已初始化的 ImageLoader；尚未初始化时用应用的配置初始化
	 */
	public static ImageLoader getInstance(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			// The application context is passed so the loader's configuration is not tied to the
			// calling activity.
			MyApplication.initImageLoader(context.getApplicationContext());
		}
		return imageLoader;
	}
}
