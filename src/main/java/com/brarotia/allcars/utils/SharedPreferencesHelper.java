/*
 * Reads and writes string and int values in one private preferences file named "allcars".
 */
package com.brarotia.allcars.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences 读写
 */
public class SharedPreferencesHelper {
	/** 偏好文件名 */
	private static final String PREFERENCES_NAME = "allcars";

	private static SharedPreferences getPreferences(Context context) {
		// MODE_PRIVATE keeps the file readable by this app only.
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static String getStringProcess(Context context, String key, String defValue) {
		// The default is returned when the key is absent. A key stored with another type makes the
		// getter throw a ClassCastException.
		return getPreferences(context).getString(key, defValue);
	}

	public static void putStringProcess(Context context, String key, String value) {
		// commit writes to disk synchronously on the calling thread. Its boolean result is ignored
		// here.
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static int getIntProcess(Context context, String key, int defValue) {
		return getPreferences(context).getInt(key, defValue);
	}

	public static void putIntProcess(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}
}
