/*
 * Fetches a URL with a blocking GET and returns its body decoded as UTF-8. Every failure is turned
 * into an empty result.
 */
package com.brarotia.allcars.updataonline;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络工具：以GET方式读取一个地址的内容
 */
public class NetworkTool {

	/**
	 * Returns the body of a GET on url as UTF-8 text, or "" when there is no body or the request
	 * fails (bad address, no connection, an error status).
	 */
	public static String getContent(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			// The ten-second connect and read timeouts bound how long a caller's thread can block.
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			// getInputStream throws on an error status, so such responses go to the catch block
			// rather than being read.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			in.close();
			// The body is decoded once at the end, so multi-byte characters split across reads
			// still decode correctly.
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			// Failure returns the same "" as an empty body, so callers cannot tell the two apart.
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
