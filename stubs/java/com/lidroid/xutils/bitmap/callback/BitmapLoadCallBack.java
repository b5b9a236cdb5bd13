// Stand-in for xUtils 2's BitmapLoadCallBack: only the two callbacks the app overrides; BitmapUtils
// calls them on the main thread.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public abstract class BitmapLoadCallBack<T extends View> {

	/** 加载完成; showing the bitmap is up to the callback */
	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom from);

	/** 加载失败; drawable is the configured load-failed image (may be null) */
	public abstract void onLoadFailed(T container, String uri, Drawable drawable);
}
