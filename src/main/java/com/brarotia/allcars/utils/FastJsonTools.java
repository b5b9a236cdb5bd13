/*
 * Wraps fastjson's parseObject so that a parse failure is logged with the input and target class
 * and returns null instead of throwing.
 */
package com.brarotia.allcars.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * FastJson Tools类
 */
public class FastJsonTools {


	/**
	 * Json反序列化
	 */
	public static <T> T DeserializeObject(String JsonStr, Class<T> clazz) {

		T t = null;
		try {

			t = JSON.parseObject(JsonStr, clazz);

		} catch (Exception e) {
			/** JSON反序列化失败 */
			Log.e("====================", JsonStr + "===========" + clazz.toString()
					+ "=======JSON.parseObject error====" + e.toString());
		}
		return t;
	}
}
