package com.elririo.httpclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Basic request handler: writes a request body from a byte array and reads a whole response body
 * into a byte array. Subclasses may override either to stream instead.
 */
public class BasicRequestHandler {

	/**
	 * Writes all of content to out.
	 * @param out stream to write to
	 * @param content bytes to write
	 * @throws IOException if writing fails
	 */
	public void writeStream(OutputStream out, byte[] content) throws IOException {
		out.write(content);
		out.flush();
	}

	/**
	 * Reads in to its end and returns every byte read.
	 * @param in stream to read
	 * @return the bytes read, empty when the stream is empty
	 * @throws IOException if reading fails
	 */
	public byte[] readStream(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		return bos.toByteArray();
	}
}
