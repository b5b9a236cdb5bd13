/*
 * Turns an image path whose last segment starts with m into the same path with that m replaced by
 * s, e.g. a/b/m123.jpg becomes a/b/s123.jpg; other paths give null.
 */
package com.brarotia.allcars.utils;

/**
 * M-ImagePath改为S-ImagePath 请求加载小图
 */
public class ImagePathToS {
	public static String imagePathTo(String imagepath) {
		String[] imagepaths = imagepath.split("/");
		String lastSegment = imagepaths[imagepaths.length - 1];
		String strFirst = lastSegment.charAt(0) + "";
		if ("m".equals(strFirst)) {
			String newImagePath = "";
			for (int i = 0; i < imagepaths.length - 1; i++) {
				newImagePath += imagepaths[i] + "/";
			}

			newImagePath += "s";
			for (int i = 1; i < lastSegment.length(); i++) {
				newImagePath += lastSegment.charAt(i);
			}
			return newImagePath;
		}

		return null;

	}

	public static void ChoisePath(String newImagePath) {
	}
}
