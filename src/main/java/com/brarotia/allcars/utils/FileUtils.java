/*
 * Reads and writes whole byte arrays as named files in the public Pictures folder of external
 * storage; writing first checks that storage is mounted, reading does not.
 */
package com.brarotia.allcars.utils;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	private static final String TAG = "MainActivity";

	/** sdcard是否存在调用的应用程序目录 */
	public static boolean isSdcardUse() {
		boolean result = false;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			result = true;
		}
		return result;
	}

	/** 写文件到sdCard存储当中进行使用 */
	public static boolean writeFileToSdCard(String fileName, byte[] images) {
		// Returns true only when every byte was written and the stream closed. An unmounted card
		// or any I/O error leaves it false, and the error is printed, not thrown.
		boolean result = false;
		if (FileUtils.isSdcardUse()) {
			try {
				File file = new File(Environment
						.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_PICTURES)
						.getAbsolutePath(), fileName);
				FileOutputStream outputStream = new FileOutputStream(file);
				try {
					outputStream.write(images);
				} finally {
					outputStream.close();
				}
				result = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			Log.i(TAG, "sdcard存储!");
		}
		return result;

	}

	/** 读取sdCard存储中的文件 */
	public static byte[] readFileFromSdCard(String fileName) {
		// A missing or unreadable file is not reported to the caller: the exception is printed and
		// the bytes copied so far, possibly none, are returned as the array.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		File file = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName);
		try {
			FileInputStream inputStream = new FileInputStream(file);
			byte[] buff = new byte[1024];
			int len = 0;
			try {
				while ((len = inputStream.read(buff)) != -1) {
					// 调用到了输出流的方法write
					outputStream.write(buff, 0, len);
					// 把缓存刷新
					outputStream.flush();
				}
			} finally {
				inputStream.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return outputStream.toByteArray();
	}

}
