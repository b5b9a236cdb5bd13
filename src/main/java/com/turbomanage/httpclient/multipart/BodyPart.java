package com.turbomanage.httpclient.multipart;

import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * One part of a multipart form body. writeBodyPart emits the part's headers, content and boundary.
 * Its writer and output arguments target the same body. lastPart is true only for the final part,
 * so that part can close the form. getFileName is a property of file parts only, and getLength
 * gives the content's length.
 */
public interface BodyPart {

    /**
     * Write the bodypart headers, content, and boundary to the given writer/outputstream.
     * @param writer
     * @param output
     * @param boundary unique delimiter
     * @param lastPart true if this is the last part in the form data
     * @throws Exception on read/write failure
     */
    void writeBodyPart(PrintWriter writer, OutputStream output, String boundary, boolean lastPart) throws Exception;

    /**
     * Writes the raw content of this BodyPart to an OutputStream
     *
     * @param os The OutputStream to write this BodyPart to
     */
    void writeContent(OutputStream os) throws Exception;

    /**
     * Returns the Content-Transfer-Encoding to state which type of publishing
     * operation to use for this BodyPart.
     *
     * @return The Content-Transfer-Encoding for this BodyPart
     */
    String getTransferEncoding();

    /**
     * Returns the length that this BodyPart consists of.
     *
     * @return The length that this BodyPart consists of
     */
    long getLength();

    /**
     * Returns the name/key to be used when inserting this BodyPart in a form
     *
     * @return The name/key to use for this BodyPart
     */
    String getFormName();

    /**
     * Returns the actual name of the file. This is a property for
     * FileBodyParts only. This may be a shortened version of the
     * full filename.
     *
     * @return The name of the file
     */
    String getFileName();

    /**
     * Returns the mimetype of this BodyPart.
     *
     * @return The mimetype that determines the content format of this BodyPart
     */
    String getMimeType();

}
