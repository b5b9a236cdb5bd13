/*
 * Hands out one shared xUtils BitmapUtils, created lazily on the first call and then reconfigured
 * on every call. The settings are RGB_565 decoding, a screen-size limit, loading and failure
 * placeholders, memory and disk caches, and six loader threads.
 */
package com.brarotia.allcars.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.brarotia.allcars.R;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;

/**
 * BitmapUtils工具类
 */
public class BitmapUtilsTools {
	/** SDCard是否存在 */
	private static boolean sdCardExist = Environment.getExternalStorageState()
			.equals(Environment.MEDIA_MOUNTED);
	/** 磁盘缓存文件DiskTab */
	private static String diskCachePath = "";
	/** 内存缓存大小 */
	private static int memoryCacheSize = 80;

	/**
	 * Created once and kept for the process; it is built on the application context so it does not
	 * hold on to the calling Activity.
	 */
	private static BitmapUtils bitmapUtils = null;

	/**
	 * 获取BitmapUtils实例
	 */
	public static BitmapUtils getInstance(Context context) {
		// Double-checked creation: the outer test skips the lock once the instance exists, and the
		// inner test stops two threads that both passed it from building two instances. If
		// external storage was mounted when the class loaded, the disk cache goes in the public
		// Pictures folder with a memory cache size of 80; otherwise the library's defaults are
		// used.
		if (bitmapUtils == null) {
			synchronized (BitmapUtils.class) {
				if (bitmapUtils == null && sdCardExist) {
					diskCachePath = Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES).getAbsolutePath();
					bitmapUtils = new BitmapUtils(context.getApplicationContext(),
							diskCachePath, memoryCacheSize);
				} else if (bitmapUtils == null) {
					bitmapUtils = new BitmapUtils(context.getApplicationContext());
				}
			}
		}
		
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		// 图片的大小
		bitmapUtils.configDefaultBitmapMaxSize(BitmapCommonUtils.getScreenSize(context));
		// 加载时显示的图片
		bitmapUtils.configDefaultLoadingImage(context.getResources().getDrawable(
				R.drawable.loading));
		// 加载失败显示的图片
		bitmapUtils.configDefaultLoadFailedImage(context.getResources().getDrawable(
				R.drawable.img_default));
		// 开启磁盘缓存
		bitmapUtils.configDiskCacheEnabled(true);
		// 开启内存缓存
		bitmapUtils.configMemoryCacheEnabled(true);
		// 设置大小
		bitmapUtils
				.configDefaultBitmapMaxSize(BitmapCommonUtils.getScreenSize(context
						.getApplicationContext()));
		// 设置线程数
		bitmapUtils.configThreadPoolSize(6);
		return bitmapUtils;
	}
}
