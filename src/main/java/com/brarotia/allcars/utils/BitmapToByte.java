/*
 * Turns a Bitmap into PNG-encoded bytes held in memory.
 */
package com.brarotia.allcars.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 转 byte[]
 */
public class BitmapToByte {

	/**
	 * 把 Bitmap 压缩成 PNG 字节
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
}
