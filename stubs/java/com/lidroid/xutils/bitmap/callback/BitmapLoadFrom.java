// Stand-in for xUtils 2's BitmapLoadFrom: where BitmapUtils found the bitmap it hands to onLoadCompleted.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
	MEMORY_CACHE, DISK_CACHE, URI
}
