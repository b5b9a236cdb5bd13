// Stand-in for xUtils 2's BitmapCommonUtils: only getScreenSize, returned as Universal-Image-Loader's
// ImageSize since BitmapUtils hands the size on to it.
package com.lidroid.xutils.bitmap;

import android.content.Context;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class BitmapCommonUtils {

	/** 屏幕尺寸 in pixels */
	public static ImageSize getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new ImageSize(dm.widthPixels, dm.heightPixels);
	}
}
