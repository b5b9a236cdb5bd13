/*
 * Hands out a single shared MySqliteHelper, created on first request.
 */
package com.brarotia.allcars.utils;

import android.content.Context;

/**
 * 搜索历史数据库的单例管理
 */
public class DbManger {
	private static MySqliteHelper helper;

	public static MySqliteHelper getInstance(Context context) {
		if (helper == null) {
			// The helper holds the application context, so it does not keep the caller's activity
			// alive.
			helper = new MySqliteHelper(context.getApplicationContext());
		}
		return helper;
	}
}
