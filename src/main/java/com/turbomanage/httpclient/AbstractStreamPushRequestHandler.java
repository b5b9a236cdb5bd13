package com.turbomanage.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Abstract HttpRequestHandler designed to consume the OutputStream so it can write content progressively without
 * holding the entire content in memory.  This is used for PUT/POST methods.
 * @see {@link AbstractStreamResultRequestHandler} for GET methods.  
 */
public abstract class AbstractStreamPushRequestHandler extends BasicRequestHandler {

	/**
	 * Write content to the given OutputStream using the inherited behaviour.
	 * @param out stream to write to
	 * @param content content to write
	 * @throws IOException if writing to the OutputStream fails
	 */
	@Override
	public void writeStream(OutputStream out, byte[] content) throws IOException {
        // This only delegates to the inherited writer. A subclass that streams its content would
        // override this method to write to out in pieces, rather than relying on content holding
        // the whole body.
        super.writeStream(out, content);
	}

	/**
	 * Hands the response to consumeStream instead of buffering it.
	 * @param in stream to consume
	 * @return nothing since the result has been consumed
	 * @throws IOException if reading the InputStream fails
	 */
	@Override
	public byte[] readStream(InputStream in) throws IOException {
		consumeStream(in);
		return new byte[0];
	}

	/**
	 * Consume the HTTP response in a streaming fashion.
	 * @param in to read
	 * @throws IOException if reading the InputStream fails
	 */
	public abstract void consumeStream(InputStream in) throws IOException;

}
