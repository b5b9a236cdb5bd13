/*
 * Tests the two abstract stream handlers of the httpclient package on in-memory streams: each
 * anonymous subclass copies what reaches consumeStream into consumed, so the test can check it.
 * The push handler writes the request body to the output stream and hands the reply to
 * consumeStream, and readStream then returns an empty array, as the result handler does.
 */
package com.turbomanage.httpclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamHandlersTest {

	/**
	 * JUnit makes a new test instance for each test method, so this buffer starts empty in each
	 * test.
	 */
	private final ByteArrayOutputStream consumed = new ByteArrayOutputStream();

	private void copy(InputStream in) throws IOException {
		int b;
		// read() returns -1 only at the end of the stream, so every byte up to there is copied.
		while ((b = in.read()) != -1) {
			consumed.write(b);
		}
	}

	@Test
	public void pushHandlerWritesTheBytesAndHandsTheReplyOn() throws IOException {
		AbstractStreamPushRequestHandler push = new AbstractStreamPushRequestHandler() {
			public void consumeStream(InputStream in) throws IOException {
				copy(in);
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		push.writeStream(out, "body".getBytes("UTF-8"));
		assertEquals("body", out.toString("UTF-8"));
		// the reply goes to consumeStream, as with the result handler
		assertArrayEquals(new byte[0], push.readStream(new ByteArrayInputStream("reply".getBytes("UTF-8"))));
		assertEquals("reply", consumed.toString("UTF-8"));
	}

	@Test
	public void resultHandlerHandsTheStreamOn() throws IOException {
		AbstractStreamResultRequestHandler result = new AbstractStreamResultRequestHandler() {
			public void consumeStream(InputStream in) throws IOException {
				copy(in);
			}
		};
		byte[] left = result.readStream(new ByteArrayInputStream("reply".getBytes("UTF-8")));
		assertArrayEquals(new byte[0], left);
		assertEquals("reply", consumed.toString("UTF-8"));
	}
}
