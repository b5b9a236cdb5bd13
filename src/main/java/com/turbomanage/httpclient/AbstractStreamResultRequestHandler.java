package com.turbomanage.httpclient;

import java.io.IOException;
import java.io.InputStream;

/**
 * Abstract HttpRequestHandler designed to stream the result to a file or other OutputStream without
 * buffering it in memory.
 * @see {@link AbstractStreamPushRequestHandler} for PUT/POST methods.
 */
public abstract class AbstractStreamResultRequestHandler extends BasicRequestHandler {

    /**
     * Consume the given InputStream in chunks, e.g., write it to a file.
     * @param in stream to consume
     * @return nothing since the result has been consumed
     * @throws IOException if reading the InputStream fails
     */
    @Override
    public byte[] readStream(InputStream in) throws IOException {
        // consumeStream must finish reading the response before returning. Any IOException it
        // throws propagates unchanged to the caller.
        consumeStream(in);
        // Returns a zero-length array, never null, because the content has already been consumed.
        return new byte[0];
    }

    /**
     * Consume the HTTP response in a streaming fashion.
     * @param in to read
     * @throws IOException if reading the InputStream fails
     */
    public abstract void consumeStream(InputStream in) throws IOException;

}
