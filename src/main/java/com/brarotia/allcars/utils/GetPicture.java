/*
 * Loads a picture by taking the text after the last slash of the path and decoding that file from
 * the Pictures folder; an empty read gives null.
 */
package com.brarotia.allcars.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 获取SdCard存储中的图片
 */
public class GetPicture {
	public static Bitmap getBitmap(String imagePath) {
		Bitmap bm = null;
		String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
		byte[] buff = FileUtils.readFileFromSdCard(fileName);
		if (buff != null && buff.length != 0) {
			bm = BitmapFactory.decodeByteArray(buff, 0, buff.length);
		}
		return bm;
	}
}
