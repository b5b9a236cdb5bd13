// Stand-in for xUtils 2's BitmapUtils: only the members this app calls. Loading and caching are
// handed to Universal-Image-Loader's ImageLoader (normally set up by MyApplication.initImageLoader).
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

public class BitmapUtils {
	private final Context context;
	private final BitmapDisplayConfig defaultDisplayConfig = new BitmapDisplayConfig();
	private boolean memoryCacheEnabled = true;
	private boolean diskCacheEnabled = true;
	private int threadPoolSize = 3;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	/** The caches are Universal-Image-Loader's own: diskCachePath and memoryCacheSize are not used. */
	public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize) {
		this(context);
	}

	public void configDefaultBitmapConfig(Bitmap.Config config) {
		defaultDisplayConfig.setBitmapConfig(config);
	}

	public void configDefaultBitmapMaxSize(ImageSize maxSize) {
		defaultDisplayConfig.setBitmapMaxSize(maxSize);
	}

	public void configDefaultLoadingImage(Drawable drawable) {
		defaultDisplayConfig.setLoadingDrawable(drawable);
	}

	public void configDefaultLoadFailedImage(Drawable drawable) {
		defaultDisplayConfig.setLoadFailedDrawable(drawable);
	}

	public void configDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
	}

	public void configMemoryCacheEnabled(boolean enabled) {
		memoryCacheEnabled = enabled;
	}

	/** Used only if this class has to set up ImageLoader itself. */
	public void configThreadPoolSize(int size) {
		threadPoolSize = size;
	}

	/** 显示图片: the loading image first, then the bitmap, or the load-failed image. */
	public <T extends View> void display(T container, String uri) {
		display(container, uri, null);
	}

	/**
	 * 显示图片 with a callback: the loading image is shown first, then callBack gets the bitmap
	 * (and shows it itself) or the load-failed image.
	 */
	public <T extends View> void display(final T container, final String uri,
			final BitmapLoadCallBack<T> callBack) {
		ImageLoader loader = getImageLoader();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultDisplayConfig.getLoadingDrawable())
				.showImageForEmptyUri(defaultDisplayConfig.getLoadFailedDrawable())
				.showImageOnFail(defaultDisplayConfig.getLoadFailedDrawable())
				.cacheInMemory(memoryCacheEnabled).cacheOnDisk(diskCacheEnabled)
				.bitmapConfig(defaultDisplayConfig.getBitmapConfig())
				.handler(new Handler(Looper.getMainLooper())).build();
		if (callBack == null && container instanceof ImageView) {
			loader.displayImage(uri, (ImageView) container, options);
			return;
		}
		// Only onLoadCompleted or onLoadFailed reach the callback here; xUtils' BitmapUtils also
		// calls its onPreLoad and onLoadStarted before the load.
		final BitmapLoadFrom from = loadFrom(loader, uri);
		setDrawable(container, defaultDisplayConfig.getLoadingDrawable());
		loader.loadImage(uri, defaultDisplayConfig.getBitmapMaxSize(), options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// ImageLoader "completes" an empty uri with no bitmap
						if (loadedImage == null) {
							onLoadingFailed(imageUri, view, null);
						} else if (callBack != null) {
							callBack.onLoadCompleted(container, uri, loadedImage, defaultDisplayConfig, from);
						} else {
							setDrawable(container, new BitmapDrawable(container.getResources(), loadedImage));
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						if (callBack != null) {
							callBack.onLoadFailed(container, uri, defaultDisplayConfig.getLoadFailedDrawable());
						} else {
							setDrawable(container, defaultDisplayConfig.getLoadFailedDrawable());
						}
					}
				});
	}

	/** 清除内存和磁盘缓存 */
	public void clearCache() {
		getImageLoader().clearMemoryCache();
		getImageLoader().clearDiskCache();
	}

	/** 清除内存缓存 */
	public void clearMemoryCache() {
		getImageLoader().clearMemoryCache();
	}

	private ImageLoader getImageLoader() {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(new ImageLoaderConfiguration.Builder(context).threadPoolSize(threadPoolSize).build());
		}
		return loader;
	}

	private static BitmapLoadFrom loadFrom(ImageLoader loader, String uri) {
		if (uri == null) {
			return BitmapLoadFrom.URI;
		}
		if (!MemoryCacheUtils.findCachedBitmapsForImageUri(uri, loader.getMemoryCache()).isEmpty()) {
			return BitmapLoadFrom.MEMORY_CACHE;
		}
		if (DiskCacheUtils.findInCache(uri, loader.getDiskCache()) != null) {
			return BitmapLoadFrom.DISK_CACHE;
		}
		return BitmapLoadFrom.URI;
	}

	/** ImageView: its image; any other view: its background */
	@SuppressWarnings("deprecation")
	private static void setDrawable(View container, Drawable drawable) {
		if (container instanceof ImageView) {
			((ImageView) container).setImageDrawable(drawable);
		} else {
			container.setBackgroundDrawable(drawable);
		}
	}
}
